/*
 * When the send button is tapped, calls ChatActivity.send, which checks and posts the typed
 * message.
 */
package com.jalletia.chat;

import android.view.View;

class ChatSendClickListener implements View.OnClickListener {
	final ChatActivity activity;

	ChatSendClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.send();
	}
}
