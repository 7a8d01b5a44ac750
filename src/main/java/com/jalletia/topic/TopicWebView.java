/*
 * A MyWebView whose wide-viewport and overview-mode settings zoom a page out to fit the view's
 * width. openUrl only passes the address to loadPageUrl.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyWebView;

/**
 * A web view for a whole site page, fitted to the view's width.
 */
public class TopicWebView extends MyWebView {
	public TopicWebView(Context context) {
		super(context);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);
	}

	public void openUrl(String url) {
		loadPageUrl(url);
	}
}
