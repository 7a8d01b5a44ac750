/*
 * Checks four topic-site list adapters and their article screens against canned HTML kept in
 * TopicPages.PAGES, keyed by URL. setUp registers, for each site, a list page, a second page
 * reached through its 下一页 link, and one article page. check() loads the list and passes it to
 * TopicPages.checkList with the expected titles. It asserts that the returned intent targets the
 * site's article screen, then opens that article with checkContent. The last test checks which
 * links inside a JY article start another article screen.
 */
package com.jalletia.zyzz.topic;

import static com.jalletia.topic.TopicPages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteTopicTest {
	/**
	 * Site roots that the second-page and article keys below are built from, for example JY + "2"
	 * for the second JY list page.
	 */
	static final String JY = "http://www.9game.cn/douhun/", KD = "http://www.ptbus.com/fff/", TPY = "http://sy.pcgames.com.cn/";
	Activity host;

	@Before
	public void setUp() throws Exception {
		// Paired with stop() in tearDown, so every test begins with a fresh set of pages.
		start();
		String jy = "<div class=list-page-con><ul class=news-list-con><li><a href=" + JY;
		// The next link /douhun/2 is relative, so the second page is stored under the absolute key
		// JY + "2". The item linking to /x is expected to be left out, since only J1 and J2 are
		// checked.
		PAGES.put(JY, jy + "1.html>J1</a><span class=date>5-1</span><li><a href=/x>X</a></ul></div><a href=/douhun/2>下一页</a>");
		PAGES.put(JY + "2", jy + "2.html>J2</a></ul></div>");
		PAGES.put(JY + "1.html", "<div class=atricle-page-con><h1>TITLE</h1><p class=summary>九游INFO<i></i></div><div class=text-con>BODY</div>");
		String kd = "<div id=topic_common_main_v2><div class=item><img><p class=info>a　b</p><h2><a href=" + KD;
		PAGES.put(KD, kd + "1/>K1</a></h2></div></div><a href=" + KD + "p2>下一页</a>");
		PAGES.put(KD + "p2", kd + "2/>K2</a></h2></div></div>");
		PAGES.put(KD + "1/", "<div id=topic_common_main_v2><h1>TITLE</h1><div class=info>INFO</div><div class=body>BODY</div></div>");
		String tpy = "<div class=artList><dl class=item><i class=i3>S详细</i><i class=i1><a href=" + TPY;
		PAGES.put(TPY + "zq/zyzz/", tpy + "1.html>P1</a></i></dl></div><a href=/zq/zyzz/2>下一页</a>");
		PAGES.put(TPY + "zq/zyzz/2", tpy + "2.html>P2</a></i></dl></div>");
		PAGES.put(TPY + "1.html", "<div class=artCon><h1>TITLE</h1><p class=info>INFO</p></div><table><tr><td class=wkbgtd>BODY</table>");
		// No a.selected: the only page.
		PAGES.put("http://fff.gaeamobile.net/news", "<ul class=newslist><li><a href=/n/1>Z1</a><span>5-1</span></ul>");
		PAGES.put("http://fff.gaeamobile.net/n/1", "<div class=innercontent><h2>TITLE</h2><p class=time>INFO</p><div class=text>BODY</div></div>");
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		stop();
	}

	/**
	 * Shows the adapter in host before loading url, then expects exactly the given titles in
	 * order. The intent returned for the first item must name screen as its target class before
	 * its article is opened.
	 */
	void check(TopicItem list, String url, Class<?> screen, String... titles) throws Exception {
		host.setContentView(list);
		list.load(url);
		Intent intent = checkList(list, titles);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The gaeamobile site's https address is served here over http.
		intent.putExtra("url", intent.getStringExtra("url").replace("https:", "http:"));
		checkContent(intent);
	}

	@Test
	public void siteListsPageAndOpenTheirArticles() throws Exception {
		check(new JYTopicListAdapter(host), JY, JYTopicContentActivity.class, "J1", "J2");
		check(new KDBSTopicListAdapter(host), KD, KDBSTopicDetailActivity.class, "K1", "K2");
		check(new TPYTopicListAdapter(host), TPY + "zq/zyzz/", TPYTopicContentActivity.class, "P1", "P2");
		check(new ZyzzTopicListAdapter(host), "http://fff.gaeamobile.net/news", ZyzzTopicContentActivity.class, "Z1");
	}

	@Test
	public void jyLinkOutsideDetailPagesIsIgnored() throws Exception {
		Intent intent = new Intent().setClassName(host, JYTopicContentActivity.class.getName()).putExtra("url", JY + "1.html");
		TopicContentActivity page = checkContent(intent);
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://www.9game.cn/news/1.html"));
		assertNull(shadowOf(page).getNextStartedActivity());
		client.shouldOverrideUrlLoading(page.webView, JY + "2.html");
		assertEquals(JY + "2.html", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
	}
}
