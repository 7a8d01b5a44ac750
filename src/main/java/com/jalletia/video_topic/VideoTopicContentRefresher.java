/*
 * Runnable that, when run, asks the given activity to start a refresh and then a load-more,
 * passing true to both calls in that order.
 */
package com.jalletia.video_topic;

class VideoTopicContentRefresher implements Runnable {
	
	final VideoTopicContentActivity activity;
	
	VideoTopicContentRefresher(VideoTopicContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startRefresh(true);
        activity.startLoadMore(true);
    }
	
}
