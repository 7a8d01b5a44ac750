/*
 * Opens every clicked link in the article activity through openPage, without filtering, and always
 * returns true.
 */
package com.jalletia.zyzz.topic;

import com.jalletia.util.MyWebView;

class ZyzzTopicWebViewClient implements MyWebView.LinkHandler {
	final ZyzzTopicContentActivity activity;

	ZyzzTopicWebViewClient(ZyzzTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLinkClicked(String url) {
		activity.openPage(url);
		return true;
	}
}
