/*
 * Supplies the first tab page by delegating to TopicTypeActivity.createStrategyTabs.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.util.TabPagerView;

class TopicTypeFirstTabFactory implements TabPagerView.PageFactory {
	final TopicTypeActivity activity;

	TopicTypeFirstTabFactory(TopicTypeActivity topicTypeActivity) {
		this.activity = topicTypeActivity;
	}

	@Override
	public View createView() {
		return activity.createStrategyTabs();
	}

}
