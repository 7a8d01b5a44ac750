/*
 * Tests making and posting a hero lineup. The type screen opens the lineup list for a type, the
 * list's 创建 button starts the create screen for a result, and each slot picks a hero through a
 * picker dialog. After 发布 the test hands the create screen's result to the list itself, because
 * Robolectric does not pass results between built activities. Helpers click and find views by text
 * or class and idle the main looper after each step.
 */
package com.jalletia.zyzz.diy_combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramevel.hero.HeroViewPagerActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.zyzz.DiyCombineTypeActivity;
import com.ljl.zyzz.a.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiyCombineActivityTest {
	DiyCombineActivity list;
	/**
	 * Request captured when the list starts the create screen; the test keeps its intent and
	 * request code to replay the result into the list.
	 */
	ShadowActivity.IntentForResult createIntent;
	DiyCombineCreateActivity create;

	@Before
	public void setUp() {
		for (String name : new String[]{"亚瑟", "妲己", "后羿"}) {
			// Three heroes with pinyin and icon both set to x; the lineup test expects each icon
			// to show as R.drawable.missing_art.
			MyDBManager.getDatabase().execSQL("insert into hero (name, name_py, icon) values (?, ?, ?)", new Object[]{name, "x", "x"});
		}
	}

	@Test
	public void lineupOfThreeHeroesPostsInItsOwnList() {
		openCreate("3V3阵容");
		// Each pick takes picker row 0, yet the tags end up as the three heroes in insert order.
		pick(0);
		pick(1);
		pick(2);
		assertEquals(Arrays.asList("亚瑟", "妲己", "后羿"), create.selectGrid.getTags());
		submit();

		assertTrue(create.isFinishing());
		// A request code of zero or more shows the list used startActivityForResult.
		assertTrue("started for a result", createIntent.requestCode >= 0);
		// Passes RESULT_OK and the create screen's result intent to the list under the original
		// request.
		shadowOf(list).receiveResult(createIntent.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
		idle();
		// The posted lineup's name, 神团, now appears in the list.
		assertTrue(texts(list.getWindow().getDecorView()).contains("神团"));
		DiyCombineShowGridView lineup = find(list.getWindow().getDecorView(), DiyCombineShowGridView.class);
		assertEquals(3, lineup.getChildCount());
		for (int i = 0; i < 3; i++) {
			ImageView icon = find(lineup.getChildAt(i), ImageView.class);
			assertEquals(R.drawable.missing_art, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// Tapping a hero in the lineup opens HeroViewPagerActivity.
		lineup.performItemClick(null, 1, 1);
		assertEquals(HeroViewPagerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		openList("5V5阵容");
		// The 5V5 list does not show 神团, so lineups are kept per type.
		assertTrue(!texts(list.getWindow().getDecorView()).contains("神团"));
	}

	@Test
	public void twoHeroesAskForThreeAndStay() {
		openCreate("3V3阵容");
		pick(0);
		pick(2);
		submit();

		// With only slots 0 and 2 filled, the post is refused with a toast and the create screen
		// stays open.
		assertEquals("要选3个英雄哦", ShadowToast.getTextOfLatestToast());
		assertTrue(!create.isFinishing());
	}

	void openList(String type) {
		DiyCombineTypeActivity types = Robolectric.buildActivity(DiyCombineTypeActivity.class).setup().get();
		click(types.getWindow().getDecorView(), type);
		// Builds the list from the intent the type screen started, replacing list.
		list = Robolectric.buildActivity(DiyCombineActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
	}

	void openCreate(String type) {
		openList(type);
		click(list.getWindow().getDecorView(), "创建");
		// getNextStartedActivityForResult keeps the request code, which the first test checks and
		// reuses.
		createIntent = shadowOf(list).getNextStartedActivityForResult();
		create = Robolectric.buildActivity(DiyCombineCreateActivity.class, createIntent.intent).setup().get();
	}

	void pick(int slot) {
		// Passes the slot's child view with the click, then finds the picker in the dialog the
		// click opened.
		create.selectGrid.performItemClick(create.selectGrid.getChildAt(slot), slot, slot);
		DiyCombineHeroPicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DiyCombineHeroPicker.class);
		picker.performItemClick(null, 0, 0);
		idle();
	}

	void submit() {
		// The form's first EditText takes the lineup name before 发布 is clicked.
		find(create.form, EditText.class).setText("神团");
		click(create.getWindow().getDecorView(), "发布");
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View root, String text) {
		View view = find(root, text);
		// Climbs from the text to the nearest ancestor with a click listener, so the text must sit
		// in or under a clickable view.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idle();
	}

	/**
	 * Depth-first search returning the first TextView whose text equals text exactly, or null.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Same walk by class; the view itself is checked first, so calling it on a lineup row returns
	 * that row's first ImageView.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String texts(View view) {
		// Joins the text of every TextView, EditText included, each followed by |, in tree order.
		String s = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			s += texts(((ViewGroup) view).getChildAt(i));
		}
		return s;
	}
}
