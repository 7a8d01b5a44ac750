/*
 * Provides a tab page that lists saved topics, building a fresh list each time the pager asks for
 * the page.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.TabPagerView;

class SavedTopicViewFactory implements TabPagerView.PageFactory {
	final TopicTypeActivity activity;

	SavedTopicViewFactory(TopicTypeActivity topicTypeActivity) {
		this.activity = topicTypeActivity;
	}

	@Override
	public View createView() {
		// The list is refreshed before it is returned, so the page already holds its entries when
		// it is first shown.
		SavedTopicListActivity.SavedTopicListView savedTopicListTab = new SavedTopicListActivity.SavedTopicListView(activity);
		savedTopicListTab.refresh();
		return savedTopicListTab;
	}

}
