/*
 * Loads a topic page's HTML into its tab view only on the tab's initial change event.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.topic.TopicItem;
import com.jalletia.util.MyTabHost;

class TopicTabChangeListener implements MyTabHost.OnTabChangeListener {
	private final String html;
	final TopicTypeActivity activity;

	TopicTabChangeListener(TopicTypeActivity activity, String html) {
		this.activity = activity;
		this.html = html;
	}

	@Override
	public void onTabChanged(View view, int index, boolean initial) {
		// Later switches back to this tab skip loading, so the content loaded the first time stays
		// in place.
		if (initial) {
			((TopicItem) view).load(html);
		}
	}
}
