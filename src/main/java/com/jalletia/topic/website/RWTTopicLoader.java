/*
 * Link handler for RWT article screens. It compares the clicked link's host with the host of the
 * screen's own url extra. Same-host links that are not category pages open through openPage, in a
 * new screen of the same class.
 */
package com.jalletia.topic.website;

import android.net.Uri;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

class RWTTopicLoader implements MyWebView.LinkHandler {
	final RWTTopicContentActivity activity;

	RWTTopicLoader(RWTTopicContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Links to articles of the shown article's site open in a new screen; list pages and other
	 * sites are ignored. It returns true either way.
	 */
	@Override
	public boolean onLinkClicked(String url) {
		String page = activity.getIntent().getStringExtra(AppUtil.getString(R.string.url));
		if (Uri.parse(page).getHost().equals(Uri.parse(url).getHost())
				&& !RWTTopicListActivity.TopicListView.supports(url)) {
			activity.openPage(url);
		}
		return true;
	}
}
