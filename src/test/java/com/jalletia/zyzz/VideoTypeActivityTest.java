/*
 * Checks the video tab's category grid without serving any pages. Each panel item starts a screen,
 * which the test builds from the captured intent to count its rows. List rows start topic lists
 * whose class and url are compared as one string.
 */
package com.jalletia.zyzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalletia.topic.TopicPages;
import com.jalletia.util.StringUtil;
import com.jalletia.util.SudokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTypeActivityTest {
	/**
	 * Prefix of the search address carried by search list rows, followed by the URL-encoded query.
	 */
	static final String SOKU = "http://www.soku.com/search_video/q_";

	/** Taps the row and tells the started screen's class and url. */
	static String tap(Activity activity, Class<? extends AdapterView> type, int position) {
		TopicPages.find(activity.getWindow().getDecorView(), type).performItemClick(null, position, position);
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("url");
	}

	@SuppressWarnings("unchecked")
	static Activity open(Activity from, int position) throws Exception {
		TopicPages.find(from.getWindow().getDecorView(), SudokuView.Panel.class).performItemClick(null, position, position);
		Intent next = shadowOf(from).getNextStartedActivity();
		// The class is loaded by name from the intent, so whatever screen the panel item names
		// gets built; the unchecked cast only fits buildActivity's type.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
	}

	@Test
	public void categoriesOpenTheirLinksAndLinksTheirLists() throws Exception {
		Activity tab = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		// Row counts for panel items 0 to 3, matched by index with the screen class each one
		// opens; items 0 and 3 open the same class with different lists.
		int[] links = {10, 4, 4, 3};
		String[] names = {"VideoParserTypeActivity", "BiSaiVideoTypeActivity", "ZhanDuiVideoTypeActivity", "VideoParserTypeActivity"};
		for (int i = 0; i < names.length; i++) {
			Activity list = open(tab, i);
			assertEquals(names[i], list.getClass().getSimpleName());
			assertEquals(links[i], TopicPages.find(list.getWindow().getDecorView(), ListView.class).getCount());
		}
		// Panel item 4 starts a playlist list directly instead of a category screen.
		assertEquals("YKVideoTopicListActivity http://www.youku.com/playlist_show/id_23600010.html", tap(tab, SudokuView.Panel.class, 4));
		Activity matches = open(tab, 1);
		assertEquals("YKVideoTopicListActivity http://www.youku.com/playlist_show/id_26347810.html", tap(matches, ListView.class, 0));
		// Rows point either at a playlist, opening the YK list, or at a soku search, opening the
		// SK list; the query has a full-width space, encoded by StringUtil.urlEncode.
		assertEquals("SKVideoTopicListActivity " + SOKU + StringUtil.urlEncode("自由之战　WCA"), tap(matches, ListView.class, 1));
		assertEquals("SKVideoTopicListActivity " + SOKU + StringUtil.urlEncode("自由之战 鬼眼狂刀"), tap(open(tab, 2), ListView.class, 2));
	}
}
