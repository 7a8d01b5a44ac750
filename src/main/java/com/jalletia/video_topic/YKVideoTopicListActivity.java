/*
 * Lists a page's items with the playlist selector and opens each video in
 * YKVideoTopicContentActivity, the variant with a refresh bar.
 */
package com.jalletia.video_topic;

/**
 * The videos of a youku playlist.
 */
public class YKVideoTopicListActivity extends VideoTopicListActivity {
	@Override
	public VideoTopicGridLoader createAdapter() {
		return new VideoPageGridLoader(this, VideoPageGridLoader.PLAYLIST_ITEMS, YKVideoTopicContentActivity.class);
	}
}
