/*
 * A CommentListView filling the space above an input bar. setTopic stores the topic and loads its
 * comments. send posts the trimmed text under the topic key with the current community account's
 * name, clears the box and reloads the list. setTopic must run before send, because send reads
 * topic.key.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.chat.Comment;
import com.jalletia.community.CommunityAccount;
import com.jalletia.community.CommunityService;
import com.jalletia.util.ToastUtil;

/**
 * A page with the comments of its topic below it, newest first, and a box to write one. The
 * comments are plain text stored under the topic key.
 */
public class MyCommentView extends LinearLayout {
	final CommentListView listView;
	final EditText input;
	Comment.Topic topic;

	public MyCommentView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new CommentListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout bar = new LinearLayout(context);
		input = new EditText(context);
		input.setHint("写评论…");
		bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText("发送");
		send.setOnClickListener(new CommentSendListener(this));
		bar.addView(send, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setContent(View content) {
		// The content becomes a non-selectable list header, so it scrolls with the comments and
		// taps on it are not comment clicks.
		listView.addHeaderView(content, null, false);
	}

	public void setTopic(Comment.Topic topic) {
		this.topic = topic;
		listView.load(topic.key);
	}

	void send() {
		String text = input.getText().toString().trim();
		// Whitespace-only text counts as empty and posts nothing.
		if (text.length() == 0) {
			ToastUtil.show(getContext(), "评论内容不能为空");
			return;
		}
		CommunityService.post(topic.key, CommunityAccount.get(getContext()).name, text);
		input.setText("");
		listView.load(topic.key);
	}
}
