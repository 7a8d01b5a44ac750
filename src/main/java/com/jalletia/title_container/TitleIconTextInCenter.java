/*
 * A horizontal row with a fixed 48×48 icon followed by a bold title, centred. setTitle and setIcon
 * change those two children after construction.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon and a title side by side, centred.
 */
public class TitleIconTextInCenter extends LinearLayout {
	final ImageView icon;
	final TextView title;

	public TitleIconTextInCenter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		icon = new ImageView(context);
		title = new TextView(context);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		// The 12 left padding keeps the title off the icon. setPadding takes raw pixels, not dp.
		title.setPadding(12, 0, 0, 0);
		addView(icon, 48, 48);
		addView(title);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setIcon(int drawableRes) {
		icon.setImageResource(drawableRes);
	}
}
