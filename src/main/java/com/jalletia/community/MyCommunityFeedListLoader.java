/*
 * A vertical view that fills itself from CommunityService. load clears it and adds one line per
 * entry of the topic, in the order list returns them, so call it again after each post.
 * createEntryView is static and is shared with the chat screen.
 */
package com.jalletia.community;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jalletia.util.ColorConfig;
import com.jalletia.util.MyLinearLayout;

/**
 * The posts of one community topic, one line each: the author, then the text.
 */
public class MyCommunityFeedListLoader extends MyLinearLayout {
	/**
	 * FETCH: every post under the topic, newest first.
	 */
	public enum FeedFindType {
		FETCH
	}

	final String topic;

	public MyCommunityFeedListLoader(Context context, String topic) {
		super(context);
		this.topic = topic;
	}

	public void load() {
		// Cleared first, so repeated loads do not duplicate lines.
		removeAllViews();
		for (CommunityService.Entry entry : CommunityService.list(topic)) {
			addView(createEntryView(getContext(), entry));
		}
	}

	/**
	 * Also the line of a chat message.
	 */
	public static TextView createEntryView(Context context, CommunityService.Entry entry) {
		SpannableString text = new SpannableString(entry.author + "：" + entry.content);
		// The span covers the author and the colon after it. For author "abc" it runs over
		// characters 0 to 4, "abc：", and leaves the content uncoloured.
		text.setSpan(new ForegroundColorSpan(Color.parseColor(ColorConfig.highlightColor)), 0, entry.author.length() + 1, 0);
		TextView view = new TextView(context);
		view.setText(text);
		view.setPadding(16, 12, 16, 12);
		return view;
	}
}
