/*
 * Chooses the list activity for a video topic: URLs containing one fixed host prefix open
 * YKVideoTopicListActivity, all others SKZhuanJiVideoTopicListActivity.
 */
package com.jalletia.video_topic;

import android.content.Context;

public class VideoTopicLauncher {

	public static void launch(Context context, String title, String url) {
		// Plain substring test, so the prefix may appear anywhere in the URL; a null url throws
		// NullPointerException.
		if (url.contains("http://www.youku.com/")) {
			YKVideoTopicListActivity.launch(context, YKVideoTopicListActivity.class, title,
					url);
		} else {
			SKZhuanJiVideoTopicListActivity.launch(context,
					SKZhuanJiVideoTopicListActivity.class, title, url);
		}
	}

}
