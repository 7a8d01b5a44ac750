/*
 * Runs a keyword search in the video list screen. start turns a keyword into a Query holding the
 * search URL with the keyword URL-encoded, then launches the activity with that URL as its extra.
 * createAdapter supplies a grid that parses search result items and opens
 * VideoTopicContentActivity on a tap.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.StringUtil;

/**
 * The video search results for a keyword.
 */
public class SKVideoTopicListActivity extends VideoTopicListActivity {
	public static class Query {
		final String url;

		Query(String url) {
			this.url = url;
		}

		public static Query fromKeyword(String keyword) {
			// Encoding keeps spaces and other characters valid in the URL; "a b" goes into the %s
			// slot as "a+b".
			return new Query(String.format(VideoPageGridLoader.SEARCH_URL, StringUtil.urlEncode(keyword)));
		}
	}

	public static class VideoTopicListView extends VideoPageGridLoader {
		public VideoTopicListView(Context context) {
			super(context, VideoPageGridLoader.SEARCH_ITEMS, VideoTopicContentActivity.class);
		}

		public void load(Query query) {
			// A Query comes down to its URL here, so both load forms fetch the same pages.
			load(query.url);
		}
	}

	public static void start(Context context, String title, String keyword) {
		startWithQuery(context, SKVideoTopicListActivity.class, title, Query.fromKeyword(keyword));
	}

	/**
	 * cls lets any list activity be launched with a Query; the title and the query's URL go into
	 * the extras that VideoTopicListActivity reads.
	 */
	public static void startWithQuery(Context context, Class<?> cls, String title, Query query) {
		launch(context, cls, title, query.url);
	}

	@Override
	public VideoTopicGridLoader createAdapter() {
		return new VideoTopicListView(this);
	}
}
