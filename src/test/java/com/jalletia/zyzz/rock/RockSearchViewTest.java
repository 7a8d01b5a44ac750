/*
 * Seeds three rows into the rock table and shows a RockSearchView in a Robolectric activity. It
 * then checks which rock names the grid lists as the search text and the filter choices change.
 */
package com.jalletia.zyzz.rock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.SearchPanels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RockSearchViewTest {
	/**
	 * Joins the names of the grid's items in the grid's order, for example "[红宝石, 绿宝石]". One
	 * string comparison then checks both which rocks are listed and their order.
	 */
	static String names(RockSearchView view) {
		ArrayList<String> names = new ArrayList<String>();
		for (Object o : view.grid.getItems()) {
			names.add(((RockGridView.RockInfo) o).name);
		}
		return names.toString();
	}

	@Test
	public void searchAndFilterRocks() {
		// Columns are name, effect, type, level. Two rows share the type 圣茉石 and two share the
		// level 黄金, so the filter steps below can narrow step by step.
		String[][] rows = {{"红宝石", "攻击+5", "圣茉石", "铂金"}, {"蓝宝石", "法力+5", "圣茉石", "黄金"}, {"绿宝石", "攻击+3", "圣荣石", "黄金"}};
		for (String[] row : rows) {
			MyDBManager.getDatabase().execSQL("insert into rock (name, effect, type, level) values (?, ?, ?, ?)", row);
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RockSearchView view = new RockSearchView(activity);
		activity.setContentView(view);
		assertEquals("[红宝石, 蓝宝石, 绿宝石]", names(view));

		EditText edit = SearchPanels.box(view);
		edit.setText("攻击");
		assertEquals("[红宝石, 绿宝石]", names(view));
		// Text with both kinds of quote is expected to give an empty grid, not a failed query.
		edit.setText("蓝\"宝'石");
		assertEquals("[]", names(view));
		// The row inserted after this text is set is expected in the result once the search action
		// is sent, which gives [绿宝石, 白宝石].
		edit.setText("+3");
		MyDBManager.getDatabase().execSQL("insert into rock (name, effect, type, level) values ('白宝石', '防御+3', '圣银石', '白银')");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("[绿宝石, 白宝石]", names(view));
		// Removed again so the filter checks below see only the three seeded rows.
		MyDBManager.getDatabase().execSQL("delete from rock where name = '白宝石'");

		SearchPanels.choose(view, 1, 0);
		assertEquals("[红宝石, 蓝宝石]", names(view));
		SearchPanels.choose(view, 2, 1);
		// Both choices are expected to apply together: only 蓝宝石 is both 圣茉石 and 黄金.
		assertEquals("[蓝宝石]", names(view));
		SearchPanels.choose(view, 1, 4);
		assertEquals("[蓝宝石, 绿宝石]", names(view));
		// Index -1 on the first panel is expected to bring back all three rocks.
		SearchPanels.choose(view, 0, -1);
		assertEquals("[红宝石, 蓝宝石, 绿宝石]", names(view));
	}
}
