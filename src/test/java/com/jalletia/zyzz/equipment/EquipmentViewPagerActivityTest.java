/*
 * Tests the equipment page screen, opened with ViewPagerArgs that hold a list of names and the
 * index to show, over two stored items. It checks the shown info and the highlighted effect.
 * Comments are written through the page's box and its 发送 control, and the tests check that they
 * belong to one item, survive the screen being destroyed and come back newest first. Views are
 * found by class and text, and texts flattens a tree into one string for contains checks.
 */
package com.jalletia.zyzz.equipment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ColorConfig;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.viewpager.MyViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EquipmentViewPagerActivityTest {
	@Before
	public void addEquipment() {
		String sql = "insert into equipment (name, name_id, price, type, attr, effect) values (?, ?, ?, ?, ?, ?)";
		MyDBManager.getDatabase().execSQL(sql, new Object[]{"破军", "pojun", "2000", "攻击", "+100攻击", "唯一被动：【嗜血】攻击回复生命"});
		// 守护 has an empty effect, so only 破军 has an effect text to check.
		MyDBManager.getDatabase().execSQL(sql, new Object[]{"守护", "shouhu", "1800", "防御", "+60护甲", ""});
	}

	ActivityController<EquipmentViewPagerActivity> open(String name) {
		// The single-name form puts that one name at index 0.
		return open(0, name);
	}

	ActivityController<EquipmentViewPagerActivity> open(int index, String... names) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentViewPagerActivity.class);
		intent.putExtra(AppUtil.getString(R.string.activity_data),
				new MyViewPagerActivity.ViewPagerArgs(new ArrayList<String>(Arrays.asList(names)), index));
		ActivityController<EquipmentViewPagerActivity> c = Robolectric.buildActivity(EquipmentViewPagerActivity.class, intent).setup();
		// Idling after setup lets work posted during setup run before the views are read.
		shadowOf(getMainLooper()).idle();
		return c;
	}

	/** The texts shown under the view, in tree order, each followed by "|". */
	public static String texts(View view) {
		// Returns a TextView's own text without walking its children; an EditText counts too, so
		// typed text shows up.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}

	public static <T extends View> T find(View view, Class<T> type, String text) {
		// With a null text any view of the type matches; otherwise the view is cast to TextView,
		// so type must be a TextView type when text is given.
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void write(EquipmentViewPagerActivity a, String comment) {
		View page = a.getWindow().getDecorView();
		find(page, EditText.class, null).setText(comment);
		// The send control is any TextView reading 发送, a Button included.
		find(page, TextView.class, "发送").performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void showsInfoAndTakesCommentsOfThatEquipmentOnly() {
		EquipmentViewPagerActivity a = open("破军").get();
		assertEquals("破军", a.getTitle().toString());
		View page = a.getWindow().getDecorView();
		// The price shows with 金 after it, and type and attr follow it in tree order.
		assertTrue(texts(page).contains("2000金|攻击|+100攻击|"));
		TextView effect = find(page, TextView.class, "唯一被动：【嗜血】攻击回复生命");
		Spanned html = (Spanned) effect.getText();
		// The effect is styled text: its first color span covers exactly 【嗜血】 and uses
		// ColorConfig.highlightColor.
		ForegroundColorSpan span = html.getSpans(0, html.length(), ForegroundColorSpan.class)[0];
		assertEquals("【嗜血】", html.subSequence(html.getSpanStart(span), html.getSpanEnd(span)).toString());
		assertEquals(Color.parseColor(ColorConfig.highlightColor), span.getForegroundColor());

		write(a, "出了就赢");
		assertTrue(texts(page).contains("出了就赢"));
		// The box is emptied after sending.
		assertEquals("", find(page, EditText.class, null).getText().toString());
		// A page opened for 守护 does not show the comment written on 破军.
		assertFalse(texts(open("守护").get().getWindow().getDecorView()).contains("出了就赢"));
	}

	@Test
	public void opensOnTheTappedEquipmentWhateverTheRowOrder() {
		// the rows come back 破军, 守护; the grid showed 守护, 破军 and 守护 was tapped
		assertEquals("守护", open(0, "守护", "破军").get().getTitle().toString());
	}

	@Test
	public void commentsComeBackNewestFirstAfterReopen() {
		ActivityController<EquipmentViewPagerActivity> first = open("破军");
		write(first.get(), "第一条");
		write(first.get(), "第二条");
		// The first screen is torn down completely, so the second screen can only show what was
		// saved.
		first.pause().stop().destroy();
		String shown = texts(open("破军").get().getWindow().getDecorView());
		// The first indexOf check makes 第二条 required; the second places it before 第一条.
		assertTrue(shown.indexOf("第二条") >= 0 && shown.indexOf("第二条") < shown.indexOf("第一条"));
		// The user's own comments show the author as 我 followed by two spaces.
		assertTrue(shown.contains("我  "));
	}

	@Test
	public void emptyCommentIsRefused() {
		EquipmentViewPagerActivity a = open("守护").get();
		write(a, "   ");
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		// The refused comment leaves no community_entry row, so the max id is 0.
		assertEquals(0, MyDBManager.getMaxValue("community_entry", "id"));
	}
}
