/*
 * Tests a hero's build screen, opened with the hero name 亚瑟, whose form has a grid for each stage.
 * Each slot opens a picker dialog of the two stored items. Posting with the first Button under the
 * window stores a community entry under equipment_ plus the hero name, and the list below the form
 * shows it in a ShowView. Every step idles the main looper so dialog and post results land before
 * the asserts.
 */
package com.jalletia.zyzz.diy_equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.jalletia.community.CommunityService;
import com.jalletia.util.MyDBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiyEquipmentActivityTest {
	DiyEquipmentActivity activity;
	DiyEquipmentCreateView.CreateFormView form;

	@Before
	public void setUp() {
		for (String name : new String[]{"长剑", "魔杖"}) {
			// Two items; the asserts show the picker lists 长剑 at position 0 and 魔杖 at position 1.
			MyDBManager.getDatabase().execSQL("insert into equipment (name, name_py, icon) values (?, ?, ?)", new Object[]{name, "x", "equipment"});
		}
		// The name extra selects the hero, and the entries are then listed under equipment_亚瑟.
		Intent intent = new Intent().putExtra("name", "亚瑟");
		activity = Robolectric.buildActivity(DiyEquipmentActivity.class, intent).setup().get();
		form = find(activity.getWindow().getDecorView(), DiyEquipmentCreateView.CreateFormView.class);
	}

	@Test
	public void buildWithLateStagePostsUnderHeroAndShowsItsStages() {
		// Late slot 0 gets 魔杖 and early slot 0 gets 长剑, while the door and middle stages stay
		// empty.
		pick(form.lastGrid, 0, 1);
		pick(form.earlyGrid, 0, 0);
		post();

		assertEquals(1, CommunityService.list("equipment_亚瑟").size());
		// scroll past the form to the posted build
		find(activity.getWindow().getDecorView(), ListView.class).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		ShowView shown = find(activity.getWindow().getDecorView(), ShowView.class);
		assertEquals(Arrays.asList("魔杖"), shown.lastGrid.getItemNames());
		assertEquals(Arrays.asList("长剑"), shown.earlyGrid.getItemNames());
		// Stages with no picks are hidden in the shown build: the door stage is GONE and the late
		// stage is VISIBLE.
		assertEquals(View.GONE, shown.doorContainer.getVisibility());
		assertEquals(View.VISIBLE, shown.lastContainer.getVisibility());
		// the read-only grid ignores a long press
		shown.lastGrid.getOnItemLongClickListener().onItemLongClick(shown.lastGrid, null, 0, 0);
		// Long-pressing the shown grid leaves its single item in place, unlike the form grid.
		assertEquals(1, shown.lastGrid.getItems().size());
	}

	@Test
	public void emptyLateStageShowsToastAndPostsNothing() {
		// Only the door stage is filled, so the post is refused for the empty late stage and
		// nothing is stored.
		pick(form.doorGrid, 0, 0);
		post();

		assertEquals("后期出装不能为空哦", ShadowToast.getTextOfLatestToast());
		assertTrue(CommunityService.list("equipment_亚瑟").isEmpty());
	}

	@Test
	public void longPressRemovesPick() {
		pick(form.middleGrid, 0, 0);
		pick(form.middleGrid, 1, 1);
		assertEquals(Arrays.asList("长剑", "魔杖"), form.middleGrid.getItemNames());

		form.middleGrid.getOnItemLongClickListener().onItemLongClick(form.middleGrid, null, 0, 0);
		assertEquals(Arrays.asList("魔杖"), form.middleGrid.getItemNames());
		// getItems keeps its size of 2, so removing a pick clears that slot without shrinking the
		// grid's item list.
		assertEquals(2, form.middleGrid.getItems().size());
	}

	void pick(DiyEquipmentGridView grid, int slot, int equipment) {
		// Clicks the slot with a null view, then clicks the picker in the latest dialog at the
		// item's position.
		grid.performItemClick(null, slot, slot);
		EquipmentPickListener picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EquipmentPickListener.class);
		picker.performItemClick(null, equipment, equipment);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void post() {
		// The first Button under the window is taken to be the post button.
		find(activity.getWindow().getDecorView(), Button.class).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search by class, returning the first match or null.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
