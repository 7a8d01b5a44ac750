/*
 * Tests the equipment search view on a bare activity. Its grid filters three stored rows by the
 * typed text, matched against name or pinyin, and by menu choices. A tap opens the pager with the
 * whole current list and the tapped index.
 */
package com.jalletia.zyzz.equipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SearchPanels;
import com.jalletia.util.R;
import com.jalletia.viewpager.MyViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquipmentSearchViewTest {
	@Test
	public void searchFilterAndOpenEquipment() {
		// Each row gives name, pinyin, type and effect type; 狂暴之刃 and 疾速之刃 share the type 攻击.
		String[][] rows = {{"疾风靴", "jfx", "移动", "移动速度"}, {"狂暴之刃", "kbzr", "攻击", "暴击"}, {"疾速之刃", "jszr", "攻击", "攻击速度"}};
		for (String[] row : rows) {
			MyDBManager.getDatabase().execSQL("insert into equipment (name, name_py, type, effect_type) values (?, ?, ?, ?)", row);
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EquipmentSearchView view = new EquipmentSearchView(activity);
		activity.setContentView(view);
		assertEquals("[疾风靴, 狂暴之刃, 疾速之刃]", view.grid.getItemNames().toString());

		EditText edit = SearchPanels.box(view);
		// zr matches the pinyin of both blades, and 疾 matches the first character of two names.
		edit.setText("zr");
		assertEquals("[狂暴之刃, 疾速之刃]", view.grid.getItemNames().toString());
		edit.setText("疾");
		assertEquals("[疾风靴, 疾速之刃]", view.grid.getItemNames().toString());
		// Quote characters match no row and cause no error.
		edit.setText("'\"");
		assertEquals("[]", view.grid.getItemNames().toString());

		// The quotes are still in the box, yet option 1 of menu 2 shows both blades, so a menu
		// choice replaces the typed filter.
		SearchPanels.choose(view, 2, 1);
		assertEquals("[狂暴之刃, 疾速之刃]", view.grid.getItemNames().toString());
		// Option 2 of menu 1 narrows the list to 疾速之刃; menu 2 option 4 with menu 1 option 0 then
		// leaves 疾风靴, so choices from both menus combine.
		SearchPanels.choose(view, 1, 2);
		assertEquals("[疾速之刃]", view.grid.getItemNames().toString());
		SearchPanels.choose(view, 2, 4);
		SearchPanels.choose(view, 1, 0);
		assertEquals("[疾风靴]", view.grid.getItemNames().toString());
		// Menu 0 with no dialog pick brings back all three rows.
		SearchPanels.choose(view, 0, -1);
		assertEquals("[疾风靴, 狂暴之刃, 疾速之刃]", view.grid.getItemNames().toString());

		view.grid.performItemClick(null, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(EquipmentViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		MyViewPagerActivity.ViewPagerArgs args = (MyViewPagerActivity.ViewPagerArgs) intent.getSerializableExtra(AppUtil.getString(R.string.activity_data));
		assertEquals("[疾风靴, 狂暴之刃, 疾速之刃]", args.items.toString());
		// Index 2 is the tapped position in the full list of three names.
		assertEquals(2, args.index);
	}
}
