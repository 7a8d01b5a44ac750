/*
 * TopicItem's scroll listener, which asks for more once the last row is visible. loadMore decides
 * whether a page is actually fetched.
 */
package com.jalletia.topic;

import android.widget.AbsListView;

class TopicScrollListener implements AbsListView.OnScrollListener {
	final TopicItem list;

	TopicScrollListener(TopicItem list) {
		this.list = list;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The end of the list, its footer row, is in view.
		if (firstVisibleItem + visibleItemCount >= totalItemCount) {
			list.loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
