/*
 * A vertical view of an icon stacked above centred text, filled from an Item; its setters let
 * grids resize the icon and the text for their cells.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * An icon over a line of text; shows one ImageText.Item.
 */
public class ImageText extends LinearLayout {
	/**
	 * What a grid cell or a radio button shows: the text, the drawable id of its icon, an optional
	 * badge drawable and any object the caller wants back on a click.
	 */
	public static class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text;
		public int iconRes;
		public int badge;
		public Object tag;

		public Item() {
		}

		public Item(String text, int iconRes, Object tag) {
			this.text = text;
			this.iconRes = iconRes;
			this.tag = tag;
		}
	}

	ImageView iconView;
	TextView textView;

	public ImageText(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		iconView = new ImageView(context);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		addView(iconView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public void setItem(Item item) {
		iconView.setImageResource(item.iconRes);
		// An iconRes of 0 hides the icon view, so a text-only item leaves no empty gap above its
		// text.
		AppUtil.setGone(iconView, item.iconRes == 0);
		textView.setText(item.text);
	}

	public void setIconSize(int width, int height) {
		// Replaces the icon's layout params outright; FIT_CENTER then scales the drawable to fit
		// the given box without cropping and keeps its proportions.
		iconView.setLayoutParams(new LayoutParams(width, height));
		iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	public void setTextSizePx(int px) {
		// The size is in raw pixels, such as a value from getDimensionPixelSize, rather than in
		// the scaled points a TextView uses by default.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setTextLayout(int width, int height) {
		textView.setLayoutParams(new LayoutParams(width, height));
	}

	public TextView getTextView() {
		return textView;
	}
}
