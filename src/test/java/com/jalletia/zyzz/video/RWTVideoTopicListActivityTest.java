/*
 * Starts video list screens against canned pages in TopicPages.PAGES and checks what they show and
 * open. The first test pages through a two-page video list, checks the thumbnail read from a style
 * attribute, and checks that opening the second item embeds a player iframe for its video id. The
 * second test checks that a hero's video screen lists the hero's tag page and links its item to
 * the article URL. TopicPages.stop runs after each test, and each test calls start itself.
 */
package com.jalletia.zyzz.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;
import com.dramevel.hero.HeroVideoListActivity;
import com.jalletia.topic.TopicItem;
import com.jalletia.topic.TopicPages;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.VideoTopicGridLoader;
import com.jalletia.video_topic.VideoTopicListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RWTVideoTopicListActivityTest {
	@After
	public void stop() {
		TopicPages.stop();
	}

	@Test
	public void listsTheVideosAndOpensOne() throws Exception {
		TopicPages.start();
		// Links in these pages use this local address built from the http.proxyPort property,
		// while the PAGES keys of this test are bare paths such as "/1".
		String site = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
		// Page 1 gives the first item its thumbnail through the em's background url and links on
		// to page 2. The 下一页 link on page 2 has no href, which is expected to stop paging at two
		// items.
		TopicPages.PAGES.put("/1", "<ul class=video_list><li><em style='background:url(" + site + "/t.jpg);'></em><a href=/a>第一</a></ul><a href=" + site + "/2>下一页</a>");
		TopicPages.PAGES.put("/2", "<ul class=video_list><li><a href=" + site + "/v>第二</a></ul><a>下一页</a>");
		TopicPages.PAGES.put("/v", "<header class=entry-header><h1>第二</h1></header><div class=entry-content><div class=youku_video id=XR></div></div>");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RWTVideoTopicListActivity.class).putExtras(VideoTopicListActivity.createArgs("视频", site + "/1"));
		RWTVideoTopicListActivity list = Robolectric.buildActivity(RWTVideoTopicListActivity.class, intent).setup().get();
		VideoTopicGridLoader grid = TopicPages.find(list.getWindow().getDecorView(), VideoTopicGridLoader.class);
		// Loading is waited for rather than asserted at once; a count of 2 means both list pages
		// have been read.
		TopicPages.waitFor(() -> grid.getCount() == 2);
		assertEquals(site + "/t.jpg", ((TopicItem.TopicListItem) grid.getItemAtPosition(0)).imageUrl);
		// Position 1 is 第二, whose page /v holds a youku_video div with id XR. The content screen
		// is expected to turn that div into an embed iframe with the same id.
		grid.performItemClick(null, 1, 1);
		// Robolectric only records the started intent, so the content activity is built from it
		// here.
		RWTVideoTopicContentActivity screen = Robolectric.buildActivity(RWTVideoTopicContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		TopicPages.waitFor(() -> shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("<iframe src=\"http://player.youku.com/embed/XR\""));
	}

	@Test
	public void heroVideoListShowsTheHeroTagPage() throws Exception {
		TopicPages.start();
		// The tag key is the hero name followed by 视频, URL-encoded. The item titled 【视频】甲集锦 is
		// expected to be listed as 甲集锦.
		TopicPages.PAGES.put("http://zyzz.appgame.com/tag/" + StringUtil.urlEncode("甲视频"), "<ul class=entry-list><li><a href=http://zyzz.appgame.com/v>【视频】甲集锦</a><em class=entry-date>今天</em></ul>");
		HeroInfo hero = new HeroInfo();
		hero.name = "甲";
		// The hero is passed under the activity_data extra, and only its name is set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeroVideoListActivity.class).putExtra("activity_data", hero);
		HeroVideoListActivity screen = Robolectric.buildActivity(HeroVideoListActivity.class, intent).setup().get();
		Intent video = TopicPages.checkList(TopicPages.find(screen.getWindow().getDecorView(), EntryListAdapter.class), "甲集锦");
		assertEquals("http://zyzz.appgame.com/v", video.getStringExtra("url"));
	}
}
