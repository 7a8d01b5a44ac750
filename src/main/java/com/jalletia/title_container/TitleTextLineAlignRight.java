/*
 * Stacks text lines in call order. addTitle and addContent both go through addLine, which creates
 * a full-width padded TextView and appends it. Each then styles its own line: bold and dark for
 * titles, grey for content. Each returns the view so callers can style it further.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;

/**
 * A vertical block of title lines and content lines, in the order they are added.
 */
public class TitleTextLineAlignRight extends MyLinearLayout {
	public TitleTextLineAlignRight(Context context) {
		super(context);
	}

	public TitleTextLineAlignRight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView addTitle(String title) {
		TextView view = addLine(title);
		view.setTypeface(Typeface.DEFAULT_BOLD);
		view.setTextColor(Color.parseColor("#212121"));
		return view;
	}

	public TextView addContent(String content) {
		TextView view = addLine(content);
		view.setTextColor(Color.parseColor("#616161"));
		return view;
	}

	/**
	 * Lines are only ever appended, never removed, so calling addTitle twice shows two titles.
	 */
	TextView addLine(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setPadding(16, 8, 16, 8);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return view;
	}
}
