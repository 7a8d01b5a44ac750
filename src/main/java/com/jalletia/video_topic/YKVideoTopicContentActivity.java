/*
 * Wraps the web view in a RefreshLayout whose listener is a YKVideoTopicRefreshListener, and keeps
 * the bar's busy state in step with loading. startRefresh redraws the page, starts a description
 * fetch and shows the bar as busy. showPage runs again when the fetch ends, with loading already
 * false, and that sets the bar back to idle.
 */
package com.jalletia.video_topic;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalletia.util.RefreshLayout;

/**
 * The video screen of a youku playlist's video, under a refresh bar: a refresh fetches the
 * description again, and the bar shows it running until it is shown.
 */
public class YKVideoTopicContentActivity extends VideoTopicContentActivity {
	RefreshLayout refreshLayout;

	@Override
	protected View createContentView(WebView webView) {
		refreshLayout = new RefreshLayout(this);
		refreshLayout.setOnRefreshListener(new YKVideoTopicRefreshListener(this));
		refreshLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return refreshLayout;
	}

	@Override
	public void startRefresh(boolean clear) {
		super.startRefresh(clear);
		startLoadMore(false);
		// If a fetch was already running, startLoadMore returns early, but loading stays true, so
		// the bar stays busy until that fetch ends.
		refreshLayout.setRefreshing(loading);
	}

	@Override
	void showPage() {
		super.showPage();
		// refreshLayout is set in createContentView during onCreate, so it exists before anything
		// calls showPage.
		refreshLayout.setRefreshing(loading);
	}
}
