/*
 * Topic browsing screen: a swipeable pager of four tabs, each produced by a factory given this
 * activity, plus a search bar added to the pager and an advert. addTopicTab picks a list view type
 * by matching the URL and registers a tab whose change listener receives that URL.
 * createStrategyTabs and createNewsTabs use it to build two secondary-style tab hosts from four
 * URLs each.
 */
package com.jalletia.zyzz;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.RWTTopicListActivity;
import com.jalletia.topic.website.RWTTopicSearchActivity;
import com.jalletia.util.TabPagerView;
import com.jalletia.util.MyTabHost;
import com.jalletia.zyzz.topic.JYTopicListAdapter;
import com.jalletia.zyzz.topic.KDBSTopicListAdapter;
import com.jalletia.zyzz.topic.TPYTopicListAdapter;
import com.jalletia.zyzz.topic.ZyzzNewsListAdapter;
import com.jalletia.zyzz.topic.ZyzzTopicListAdapter;

public class TopicTypeActivity extends MyMainSubActvity {

	View createStrategyTabs() {
		MyTabHost.Tabs tabs = new MyTabHost.Tabs();
		addTopicTab(tabs, "最新", "http://zyzz.appgame.com/category/focus");
		addTopicTab(tabs, "进阶", "http://zyzz.appgame.com/category/exp/legendary");
		addTopicTab(tabs, "英雄", "http://zyzz.appgame.com/category/exp/hero");
		addTopicTab(tabs, "新手", "http://zyzz.appgame.com/category/exp/newbie-exp");
		MyTabHost tabHost = new MyTabHost(this);
		// setTabs selects index 0, the first tab actually added; if addTopicTab dropped a URL,
		// that is the first one that was kept.
		tabHost.useSecondaryStyle();
		tabHost.setTabs(tabs, 0);
		return tabHost;
	}
	
	View createNewsTabs() {
		MyTabHost.Tabs tabs = new MyTabHost.Tabs();
   	 	addTopicTab(tabs, "新闻", "https://fff.gaeamobile.net/gameInfo/news/#m01");
   	 	addTopicTab(tabs, "赛事", "https://fff.gaeamobile.net/gameInfo/competition/#m01");
   	 	addTopicTab(tabs, "公告", "https://fff.gaeamobile.net/gameInfo/announce/#m01");
   	 	addTopicTab(tabs, "维护", "https://fff.gaeamobile.net/gameInfo/maintenance/#m01");
   	 	MyTabHost tabHost = new MyTabHost(this);
   	 	tabHost.useSecondaryStyle();
   	 	tabHost.setTabs(tabs, 0);
		return tabHost;
	}

	/**
	 * Branches are tested in order and the first match wins, so a URL accepted by
	 * RWTTopicListActivity.TopicListView.supports never reaches the last host check, even if it
	 * contains that host. A URL that matches nothing returns without adding a tab, so a tab host
	 * can end up with fewer tabs than calls.
	 */
	void addTopicTab(MyTabHost.Tabs tabs, String name, String url) {
		TopicItem topicListView;
		if (url.contains("http://zyzz.appgame.com/category/news/jiong")) {
			topicListView = new ZyzzNewsListAdapter(this);
		} else if (url.contains("http://www.9game.cn")) {
			topicListView = new JYTopicListAdapter(this);
		} else if (url.contains("http://www.ptbus.com/fff")) {
			topicListView = new KDBSTopicListAdapter(this);
		} else if (url.contains("http://sy.pcgames.com.cn/zq/zyzz")) {
			topicListView = new TPYTopicListAdapter(this);
		} else if (RWTTopicListActivity.TopicListView.supports(url)) {
			topicListView = new RWTTopicListActivity.TopicListView(this);
		} else if (url.contains("https://fff.gaeamobile.net")) {
			topicListView = new ZyzzTopicListAdapter(this);
		} else {
			return;
		}
		tabs.addTab(false, name, topicListView, new TopicTabChangeListener(this,
				url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabPagerView.TabAdapter tabs = new TabPagerView.TabAdapter();
		tabs.addTab(false, "心得", new TopicTypeFirstTabFactory(this));
		tabs.addTab(false, "资讯", new TopicTypeSecondTabFactory(this));
		tabs.addTab(false, "娱乐", new TopicNewsViewFactory(this));
		tabs.addTab(false, "收藏", new SavedTopicViewFactory(this));
		TabPagerView tabPager = new TabPagerView(this, false);
		tabPager.setAdapter(tabs);
		setContentView(tabPager);
		// Added to the pager after setContentView. The bar searches topics over the fixed site URL
		// through RWTTopicSearchActivity.
		View searchTool = TopicSearchActivity.createSearchBar(this, "攻略搜索",
				"http://zyzz.appgame.com", RWTTopicSearchActivity.class);
		tabPager.addView(searchTool, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);//搜索栏
		showAdvert(true);
	}

}
