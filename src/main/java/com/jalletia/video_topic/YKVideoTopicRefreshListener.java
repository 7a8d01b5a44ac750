/*
 * Refresh listener that restarts the activity's refresh with true on every pull, the same for
 * either value of pullUp.
 */
package com.jalletia.video_topic;

import com.jalletia.util.RefreshLayout;

class YKVideoTopicRefreshListener implements RefreshLayout.OnRefreshListener {
	
	final YKVideoTopicContentActivity activity;
	
	YKVideoTopicRefreshListener(YKVideoTopicContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(boolean pullUp) {
        activity.startRefresh(true);
    }
	
}
