/*
 * Provides a tab page of news items. The adapter is itself the returned View.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.util.TabPagerView;
import com.jalletia.zyzz.topic.ZyzzNewsListAdapter;

class TopicNewsViewFactory implements TabPagerView.PageFactory {
	final TopicTypeActivity activity;

	TopicNewsViewFactory(TopicTypeActivity topicTypeActivity) {
		this.activity = topicTypeActivity;
	}

	@Override
	public View createView() {
		ZyzzNewsListAdapter newsListAdapter = new ZyzzNewsListAdapter(activity);
		// Loading starts as the page is created, from a fixed news category address.
		newsListAdapter.load("http://zyzz.appgame.com/category/news/jiong");
		return newsListAdapter;
	}

}
