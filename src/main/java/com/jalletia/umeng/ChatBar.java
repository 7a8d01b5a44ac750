/*
 * Makes a clickable coloured bar for a Comment.Topic. A click starts ChatActivity with args built
 * from the topic title, plus the topic key under the id key. Each ChatBar is both the view factory
 * and the click listener, so every view it creates opens the same topic.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalletia.chat.ChatActivity;
import com.jalletia.chat.Comment;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

/**
 * A bar that opens the chat room of a topic: the room id is the topic key.
 */
public class ChatBar implements View.OnClickListener {
	/**
	 * Resolved once from the dp40 dimension resource when the class is first used.
	 */
	public static int HEIGHT = AppUtil.getDimension(R.dimen.dp40);

	final Context context;
	final Comment.Topic topic;

	public ChatBar(Context context, Comment.Topic topic) {
		this.context = context;
		this.topic = topic;
	}

	/**
	 * With showTitle the bar names the topic.
	 */
	public View createView(boolean showTitle) {
		TextView bar = new TextView(context);
		// A topic titled X shows X聊天室. Without the title the bar reads 进入聊天室.
		bar.setText(showTitle ? topic.title + "聊天室" : "进入聊天室");
		bar.setGravity(Gravity.CENTER);
		bar.setTextColor(Color.WHITE);
		bar.setBackgroundColor(AppUtil.getColor(R.color.chat_bar));
		bar.setOnClickListener(this);
		return bar;
	}

	@Override
	public void onClick(View v) {
		Bundle args = ChatActivity.createArgs(topic.title);
		args.putString(AppUtil.getString(R.string.id), topic.key);
		AppUtil.startActivity(context, ChatActivity.class, args);
	}
}
