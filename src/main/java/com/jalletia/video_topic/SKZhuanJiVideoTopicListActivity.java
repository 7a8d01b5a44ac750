/*
 * Lists a page's items with the album selector and opens each video in VideoTopicContentActivity.
 */
package com.jalletia.video_topic;

/**
 * The videos of an album.
 */
public class SKZhuanJiVideoTopicListActivity extends VideoTopicListActivity {
	@Override
	public VideoTopicGridLoader createAdapter() {
		return new VideoPageGridLoader(this, VideoPageGridLoader.ALBUM_ITEMS, VideoTopicContentActivity.class);
	}
}
