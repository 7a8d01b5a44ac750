/*
 * Supplies the second tab page by delegating to TopicTypeActivity.createNewsTabs.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.util.TabPagerView;

class TopicTypeSecondTabFactory implements TabPagerView.PageFactory {
	final TopicTypeActivity activity;

	TopicTypeSecondTabFactory(TopicTypeActivity topicTypeActivity) {
		this.activity = topicTypeActivity;
	}

	@Override
	public View createView() {
		return activity.createNewsTabs();
	}

}
