/*
 * Shows a chat room and sends to it through CommunityService. onCreate reads the room id, builds a
 * scrolling message column over a text box and send button, then loads the messages. send posts
 * the text under the local account's name and reloads the whole list, so the new message appears
 * by rereading the room.
 */
package com.jalletia.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityAccount;
import com.jalletia.community.CommunityService;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A chat room: the messages stored under the room id (the R.string.id extra), oldest to newest,
 * over a box to send one as the local account.
 */
public class ChatActivity extends MyPageActivity {
	/**
	 * The caller adds the room id under R.string.id.
	 */
	public static Bundle createArgs(String title) {
		return createBundle(title);
	}

	/**
	 * Null when the caller left out the id extra; it is passed to CommunityService unchanged.
	 */
	String room;
	MyLinearLayout messages;
	ScrollView scroll;
	EditText messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		room = getIntent().getStringExtra(AppUtil.getString(R.string.id));
		MyLinearLayout page = new MyLinearLayout(this);
		messages = new MyLinearLayout(this);
		scroll = new ScrollView(this);
		scroll.addView(messages);
		page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout sendBar = new LinearLayout(this);
		messageText = new EditText(this);
		messageText.setHint("聊点什么…");
		sendBar.addView(messageText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(new ChatSendClickListener(this));
		sendBar.addView(send);
		page.addView(sendBar);
		setContentView(page);
		loadMessages();
	}

	void loadMessages() {
		// Cleared first because each load rebuilds every line; without this, messages would
		// repeat.
		messages.removeAllViews();
		ArrayList<CommunityService.Entry> entries = CommunityService.list(room);
		// Reversed so the oldest message is at the top and the newest sits by the send box; for
		// example, [c, b, a] becomes [a, b, c].
		Collections.reverse(entries);
		for (CommunityService.Entry entry : entries) {
			messages.addView(MyCommunityFeedListLoader.createEntryView(this, entry));
		}
		// Posted rather than called, so the scroll runs after the new lines are laid out.
		// Scrolling at once would stop at the old bottom.
		scroll.post(new ChatScrollDown(scroll));
	}

	void send() {
		String text = messageText.getText().toString().trim();
		// Text that is empty after trim is not sent; a toast asks for input instead.
		if (text.length() == 0) {
			ToastUtil.show(this, "请输入内容");
			return;
		}
		CommunityService.post(room, CommunityAccount.get(this).name, text);
		// Cleared only after a post, so a rejected empty message leaves the box as it was.
		messageText.setText("");
		loadMessages();
	}
}
