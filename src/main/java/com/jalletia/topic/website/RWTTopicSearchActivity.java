/*
 * Search results screen. Following SearchClickListener, the page title carries the search words
 * and the url extra carries the site address. onCreate turns them into a search listing paged by
 * the shared TopicListAdapter.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;

/**
 * The appgame articles found for the words of its title, on the site of its url extra.
 */
public class RWTTopicSearchActivity extends MyPageActivity {
	public static class TopicSearchView extends RWTTopicListActivity.TopicListAdapter {
		String siteUrl;

		public TopicSearchView(Context context) {
			super(context);
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}

		public void search(String keyword) {
			// siteUrl must be set before search, since it is joined as is with /?s= and the
			// URL-encoded words. Result pages then follow 下一页 like any archive.
			load(siteUrl + "/?s=" + StringUtil.urlEncode(keyword));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopicSearchView view = new TopicSearchView(this);
		view.setSiteUrl(getIntent().getStringExtra(AppUtil.getString(R.string.url)));
		view.search(getPageTitle());
		setContentView(view);
	}
}
