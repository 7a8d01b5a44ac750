/*
 * Tests the launch flow offline, with no active network set before every test. The welcome screen
 * shows one hero from the hero table, and after a delay it starts MainActivity and finishes.
 * MainActivity opens the hero tab, and that screen's tab bar starts each of the six screens.
 * lastWithText finds tab labels by text and keeps the last match in tree order.
 */
package com.jalletia.zyzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.ljl.zyzz.a.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	@Before
	public void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see itself as offline before any activity is built.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void showsOneStoredHeroThenOpensTheMainScreen() {
		// Two rows with different icons; which one shows is not fixed, so the asserts accept
		// either but require the name, info and icon to come from one row.
		MyDBManager.getDatabase().execSQL("insert into hero (name, icon, info) values ('甲', 'login', '信息甲'), ('乙', 'swords', '信息乙')");
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		String name = ((TextView) welcome.findViewById(R.id.name)).getText().toString();
		assertTrue(name.equals("甲") || name.equals("乙"));
		assertEquals(name.equals("甲") ? "信息甲" : "信息乙", ((TextView) welcome.findViewById(R.id.info)).getText().toString());
		ImageView icon = welcome.findViewById(R.id.icon);
		// getCreatedFromResId ties the shown drawable to the resource named in the row's icon
		// column.
		assertEquals(name.equals("甲") ? R.drawable.login : R.drawable.swords, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// Nothing has started at 900 ms and MainActivity has started at 1000 ms, so the welcome
		// delay falls between 900 and 1000 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		// The welcome screen also finishes itself after starting the main screen.
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void anEmptyDatabaseShowsNoHeroAndStillOpensTheMainScreen() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// With no rows the icon has no drawable, and the main screen still starts by 1000 ms.
		assertNull(((ImageView) welcome.findViewById(R.id.icon)).getDrawable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMainScreenShowsSixTabsAndEachOpensItsScreen() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity starts GameDataActivity on setup, with no click.
		Intent first = shadowOf(main).getNextStartedActivity();
		assertEquals(GameDataActivity.class.getName(), first.getComponent().getClassName());
		Activity heroes = Robolectric.buildActivity(GameDataActivity.class, first).setup().get();
		String[] titles = {"英雄", "阵容", "攻略", "视频", "游戏圈", "水区"};
		Class<?>[] screens = {GameDataActivity.class, DiyCombineTypeActivity.class, TopicTypeActivity.class,
				VideoTypeActivity.class, MyCommunityMainSubActivity.class, ChatActivity.class};
		for (int i = 0; i < titles.length; i++) {
			// Every tab is clicked on the hero screen; only the started intent is read, so that
			// screen stays current for each click.
			lastWithText(heroes.getWindow().getDecorView(), titles[i]).performClick();
			Intent tab = shadowOf(heroes).getNextStartedActivity();
			assertEquals(screens[i].getName(), tab.getComponent().getClassName());
		}
		// The 水区 tab opens the chat room that MainActivity names, and shows the same tab bar.
		lastWithText(heroes.getWindow().getDecorView(), "水区").performClick();
		Intent chat = shadowOf(heroes).getNextStartedActivity();
		// The chat intent carries the room id under the key read from the R.string.id resource.
		assertEquals("自由之战助手_shuiqu", chat.getStringExtra(AppUtil.getString(R.string.id)));
		Activity room = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
		// The room screen has its own tab bar, so a visible 游戏圈 label is found there too.
		assertTrue(lastWithText(room.getWindow().getDecorView(), "游戏圈").isShown());
	}

	/**
	 * Depth-first search that returns the last TextView in tree order whose text equals text, or
	 * null if there is none.
	 */
	static View lastWithText(View view, String text) {
		View found = null;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			found = view;
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = lastWithText(((ViewGroup) view).getChildAt(i), text);
				// A non-null child result replaces found, so when two views share the label the
				// later one wins.
				found = child != null ? child : found;
			}
		}
		return found;
	}
}
