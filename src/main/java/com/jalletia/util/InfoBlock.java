/*
 * A vertical block built in code under a view declared in a layout. It holds a padded title row, a
 * text line that stays hidden until setText gives non-empty text, and a content area that holds
 * one view or one view per item. setContent and setItems both clear the content first, so each
 * call replaces what was there rather than appending.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalletia.title_container.TitleIconTextInCenter;

import java.util.ArrayList;

/**
 * A titled block of a page (declared in layouts): an icon and a title, a text shown once set, then
 * the content, which is one view or one view per item.
 */
public class InfoBlock extends MyLinearLayout {
	final TitleIconTextInCenter title;
	final TextView text;
	final MyLinearLayout content;

	public InfoBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = AppUtil.getDimension(R.dimen.normal_spacing);
		title = new TitleIconTextInCenter(context);
		title.setPadding(padding, padding, padding, padding);
		text = new TextView(context);
		// No top padding, because the title row above already ends with padding.
		text.setPadding(padding, 0, padding, padding);
		AppUtil.setGone(text, true);
		content = new MyLinearLayout(context);
		addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setTitle(String title) {
		this.title.setTitle(title);
	}

	public void setIcon(int drawableRes) {
		title.setIcon(drawableRes);
	}

	public void setText(String text) {
		this.text.setText(text);
		// Null or empty text hides the line again, so the block collapses back to the title and
		// the content.
		AppUtil.setGone(this.text, DataUtil.isEmpty(text));
	}

	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setItems(ArrayList<?> items, MyLinearLayout.ItemViewFactory factory) {
		content.removeAllViews();
		content.addItems(items, factory);
	}
}
