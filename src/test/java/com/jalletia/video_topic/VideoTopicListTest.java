/*
 * Robolectric tests for the video topic list and content screens, fed by pages put in
 * TopicPages.PAGES and served between TopicPages.start and stop in each test. Each test starts a
 * screen with arguments that point at the local site. It waits on the background loads with
 * TopicPages.waitFor, then follows the captured intent into the next screen. The helpers read the
 * list through the first child of the content frame, cast to the grid loader, and read a content
 * screen's page as the last HTML loaded into its web view.
 */
package com.jalletia.video_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.topic.TopicItem;
import com.jalletia.topic.TopicPages;
import com.jalletia.util.LinkGrid;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.zyzz.video.VideoParserTypeActivity;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTopicListTest {
	final Map<String, String> pages = TopicPages.PAGES;
	final Application app = RuntimeEnvironment.getApplication();
	String site;

	@Before
	public void serve() throws Exception {
		TopicPages.start();
		// The site root joins the loopback host with the http.proxyPort system property, and setup
		// reads it only after TopicPages.start() has run.
		site = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
		// /list1 has two playlist items and a 下一页 link to /list2, which adds a third; the first
		// test expects all three titles, so the list has to follow that link.
		pages.put("/list1", "<ul class=playlist><li><img src=/none.jpg><a href=/v_show/id_XA.html>视频一</a><li><a href=/v_show/id_XB.html>视频二</a></ul><a href=/list2>下一页</a>");
		pages.put("/list2", "<ul class=playlist><li><a href=/v_show/id_XC.html>视频三</a></ul>");
		// Only the third video has a page here, with description 第三集; the album video in a later
		// test has none, so its description load fails.
		pages.put("/v_show/id_XC.html", "<meta name=description content=第三集>");
	}

	@After
	public void stop() {
		TopicPages.stop();
	}

	<T extends Activity> T start(Class<T> cls, Intent intent) {
		// Sets the component to cls before building, so any intent, including one captured from an
		// earlier screen, starts exactly that activity and runs it through setup.
		return Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
	}

	<T extends Activity> T start(Class<T> cls, String path) {
		// Starts a list or content screen with the arguments createArgs builds from the title 视频
		// and the site URL of path.
		return start(cls, new Intent().putExtras(VideoTopicListActivity.createArgs("视频", site + path)));
	}

	static VideoTopicGridLoader grid(Activity list) {
		// The loader must be the first child of the activity's content frame; anything else there
		// makes this cast throw ClassCastException.
		return (VideoTopicGridLoader) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void waitForTitles(Activity list, String titles) throws Exception {
		// Polls until the titles, formatted by List.toString as in [视频一, 视频二, 视频三], equal titles
		// exactly, so both order and count matter.
		TopicPages.waitFor(() -> {
			ArrayList<String> shown = new ArrayList<String>();
			for (Object item : grid(list).getItems()) {
				shown.add(((TopicItem.TopicListItem) item).title);
			}
			return shown.toString().equals(titles);
		});
	}

	static Intent tap(Activity list, int position, Class<?> screen) {
		// Clicks position with a null view and the position as id, then checks that the next
		// started intent targets screen and returns it.
		grid(list).performItemClick(null, position, position);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	static String page(VideoTopicContentActivity screen) {
		// The content screen loads its page as data with a base URL; only the last such load is
		// read, so the tests poll until it holds the text they expect.
		return shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void playlistPagesOnAndOpensTheVideo() throws Exception {
		YKVideoTopicListActivity list = start(YKVideoTopicListActivity.class, "/list1");
		waitForTitles(list, "[视频一, 视频二, 视频三]");
		// Checks that the first row's R.id.text view shows the title, which proves the rows are
		// bound and not only the adapter data.
		assertEquals("视频一", ((TextView) grid(list).getChildAt(0).findViewById(R.id.text)).getText().toString());
		// Position 2 is the item from the second page, so the content screen opens for
		// /v_show/id_XC.html.
		YKVideoTopicContentActivity screen = start(YKVideoTopicContentActivity.class, tap(list, 2, YKVideoTopicContentActivity.class));
		TopicPages.waitFor(() -> page(screen).contains("<p>第三集</p>"));
		// The embed address carries XC, the id from the id_XC part of the video link.
		assertTrue(page(screen).contains("<iframe src=\"http://player.youku.com/embed/XC\""));
	}

	@Test
	public void refreshBarFetchesTheDescriptionAgain() throws Exception {
		YKVideoTopicContentActivity screen = start(YKVideoTopicContentActivity.class, "/v_show/id_XC.html");
		TopicPages.waitFor(() -> page(screen).contains("第三集"));
		// Changing the served page after the first load shows that the bar's click fetches the
		// page again and does not reuse the first result.
		pages.put("/v_show/id_XC.html", "<meta name=description content=新简介>");
		TextView bar = (TextView) screen.refreshLayout.getChildAt(0);
		bar.performClick();
		// The bar reads 正在刷新… right after the click and 点击刷新 once the new description shows.
		assertEquals("正在刷新…", bar.getText().toString());
		TopicPages.waitFor(() -> page(screen).contains("新简介"));
		assertEquals("点击刷新", bar.getText().toString());
	}

	@Test
	public void searchListsTheResultsForTheKeyword() throws Exception {
		// This page is keyed by a full URL, not a path: the search list fetches the soku address
		// for the keyword, full-width space included, as StringUtil.urlEncode writes it.
		pages.put("http://www.soku.com/search_video/q_" + StringUtil.urlEncode("自由之战　WCA"), "<ul class=results><li><a href=http://v.youku.com/v_show/id_XS.html>WCA决赛</a></ul>");
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// start launches from a bare activity, and the intent it captures then builds the list.
		SKVideoTopicListActivity.start(from, "WCA赛事", "自由之战　WCA");
		SKVideoTopicListActivity list = start(SKVideoTopicListActivity.class, shadowOf(from).getNextStartedActivity());
		waitForTitles(list, "[WCA决赛]");
		// The result's absolute link is passed on unchanged as the content screen's url extra.
		assertEquals("http://v.youku.com/v_show/id_XS.html", tap(list, 0, VideoTopicContentActivity.class).getStringExtra("url"));
	}

	@Test
	public void aLinkOutsideYoukuOpensAnAlbumWhoseVideoShowsWhenItsPageFails() throws Exception {
		pages.put("/album", "<ul class=album><li><a href=/v_show/id_XM.html>专辑一</a></ul>");
		LinkGrid.Links links = new LinkGrid.Links();
		links.add("专辑", 0, site + "/album");
		// The parser screen lists one link, 专辑 to /album, and clicking its row starts the album
		// list.
		Activity parser = start(VideoParserTypeActivity.class, new Intent().putExtras(VideoParserTypeActivity.createArgs(app, "解说", links)));
		((ListView) ((ViewGroup) parser.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
		SKZhuanJiVideoTopicListActivity list = start(SKZhuanJiVideoTopicListActivity.class, shadowOf(parser).getNextStartedActivity());
		waitForTitles(list, "[专辑一]");
		VideoTopicContentActivity screen = start(VideoTopicContentActivity.class, tap(list, 0, VideoTopicContentActivity.class));
		// No page exists for id_XM, so the screen shows 简介加载失败 and still embeds the player for XM.
		TopicPages.waitFor(() -> page(screen).contains("简介加载失败"));
		assertTrue(page(screen).contains("http://player.youku.com/embed/XM"));
	}

	@Test
	public void aFailedPageShowsAToastAndIsNotFetchedAgainOnScroll() throws Exception {
		YKVideoTopicListActivity list = start(YKVideoTopicListActivity.class, "/missing");
		// /missing has no page, so the list reports 加载失败 in a toast and keeps no items.
		TopicPages.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, grid(list).getCount());
		// Fires a scroll on the empty grid, then sleeps and idles the main looper so that a second
		// request, if one were made, would have reached the server by the check.
		grid(list).onScroll(grid(list), 0, 0, 0);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// misses holds /missing only once, so the failed page was not requested again.
		assertEquals("[/missing]", TopicPages.misses.toString());
	}
}
