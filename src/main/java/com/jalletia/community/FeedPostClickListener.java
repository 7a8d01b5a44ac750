/*
 * Passes a tap on the community tab's post button to its post method, which checks and sends the
 * text.
 */
package com.jalletia.community;

import android.view.View;

class FeedPostClickListener implements View.OnClickListener {
	final MyCommunityMainSubActivity activity;

	FeedPostClickListener(MyCommunityMainSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.post();
	}
}
