/*
 * A Runnable that ChatActivity posts after each load. FOCUS_DOWN scrolls to the bottom edge of the
 * message column.
 */
package com.jalletia.chat;

import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls the room to its newest message once the list is laid out.
 */
class ChatScrollDown implements Runnable {
	final ScrollView scroll;

	ChatScrollDown(ScrollView scroll) {
		this.scroll = scroll;
	}

	@Override
	public void run() {
		scroll.fullScroll(View.FOCUS_DOWN);
	}
}
