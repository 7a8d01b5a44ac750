/*
 * Robolectric tests for the article tab screen, run against pages in TopicPages.PAGES that are
 * keyed by full site URL and served between start and stop. Setup registers a two-page list for
 * each list tab, a search result and one article, then builds the tab screen. Tests find views by
 * class in a window and pass them to checkList with the titles expected. The intent checkList
 * returns goes to checkContent, and the activity that call returns is searched for more views.
 */
package com.jalletia.zyzz;

import static com.jalletia.topic.TopicPages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.topic.TopicWebView;
import com.jalletia.topic.website.RWTTopicContentActivity;
import com.jalletia.topic.website.RWTTopicListActivity;
import com.jalletia.topic.website.RWTTopicSearchActivity;
import com.jalletia.util.TabPagerView;
import com.jalletia.zyzz.topic.ZyzzNewsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicTypeActivityTest {
	/**
	 * ARTICLE is the page the 1.html link points at, and the only page with an article body.
	 */
	static final String SITE = "http://zyzz.appgame.com/", ARTICLE = SITE + "1.html";
	TopicTypeActivity activity;
	View root;

	@Before
	public void setUp() throws Exception {
		start();
		String list = "<ul class=entry-list><li><a href=" + SITE;
		// Each list spans two pages reached through a 下一页 link, relative here and absolute for the
		// news list, so the tests need both kinds of link followed.
		PAGES.put(SITE + "category/focus", list + "1.html>【新】A1</a><em class=entry-date>5-1</em></ul><a href=/category/focus/2>下一页</a>");
		PAGES.put(SITE + "category/focus/2", list + "2.html>A2</a></ul>");
		PAGES.put(SITE + "?s=%E8%8B%B1%E9%9B%84", list + "3.html>R1</a></ul>");
		String news = "<ul class=tsyc_list><li><p><a href=" + SITE;
		PAGES.put(SITE + "category/news/jiong", news + "4.html>N1</a></p></ul><a href=" + SITE + "category/news/jiong/2>下一页</a>");
		PAGES.put(SITE + "category/news/jiong/2", news + "5.html>N2</a></p></ul>");
		// The article page has a header with TITLE and meta, then the entry content; once saved,
		// it is listed under TITLE.
		PAGES.put(ARTICLE, "<header class=entry-header><h1>TITLE</h1><div class=entry-meta>INFO 标签 x</div></header><div class=entry-content><p>BODY</div>");
		activity = Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
		// Views are searched from the decor view, so both the tab contents and the search bar can
		// be reached.
		root = activity.getWindow().getDecorView();
	}

	@After
	public void tearDown() {
		stop();
	}

	@Test
	public void tabListsPageAndOpenTheirArticles() throws Exception {
		checkContent(checkList(find(root, RWTTopicListActivity.TopicListView.class), "A1", "A2"));
		// Tab index 2 shows the news list, whose rows open RWTTopicContentActivity as well.
		find(root, TabPagerView.class).select(2);
		Intent intent = checkList(find(root, ZyzzNewsListAdapter.class), "N1", "N2");
		assertEquals(RWTTopicContentActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void savedArticleIsListedAndOpensAgain() throws Exception {
		Intent intent = new Intent(activity, RWTTopicContentActivity.class).putExtras(MyPageActivity.createBundle("t"));
		// Opens the article directly and clicks the first Button in its window; the saved tab at
		// index 3 must then list it by TITLE and open it again.
		find(checkContent(intent.putExtra("url", ARTICLE)).getWindow().getDecorView(), Button.class).performClick();
		find(root, TabPagerView.class).select(3);
		Intent again = checkList(find(root, SavedTopicListActivity.SavedTopicListView.class), "TITLE");
		assertEquals(RWTTopicContentActivity.class.getName(), again.getComponent().getClassName());
		checkContent(again);
	}

	@Test
	public void searchBarOpensTheSearchList() throws Exception {
		// The typed word has spaces on both sides, and the search list still reaches the page
		// registered for the search key, so R1 shows.
		find(root, EditText.class).setText(" 英雄 ");
		find(root, Button.class).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		RWTTopicSearchActivity search = Robolectric.buildActivity(RWTTopicSearchActivity.class, intent).setup().get();
		checkList(find(search.getWindow().getDecorView(), RWTTopicSearchActivity.TopicSearchView.class), "R1");
	}

	@Test
	public void giftScreenShowsThePageOfItsUrl() {
		Intent intent = new Intent(activity, BDGiftMainSubActivity.class).putExtra("url", SITE + "gift");
		BDGiftMainSubActivity gift = Robolectric.buildActivity(BDGiftMainSubActivity.class, intent).setup().get();
		// No page is registered for SITE + gift; the test checks only the URL handed to the
		// TopicWebView.
		assertEquals(SITE + "gift", shadowOf(find(gift.getWindow().getDecorView(), TopicWebView.class)).getLastLoadedUrl());
	}
}
