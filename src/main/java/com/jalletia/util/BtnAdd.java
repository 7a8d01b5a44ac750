/*
 * A clickable title-with-icon view, styled as a button with a pressed-state background and even
 * padding.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.jalletia.title_container.TitleIconTextInCenter;

/**
 * A button of an icon and a label, darker while pressed.
 */
public class BtnAdd extends TitleIconTextInCenter {
	public BtnAdd(Context context) {
		super(context);
		setClickable(true);
		StateListDrawable background = new StateListDrawable();
		// StateListDrawable matches states in the order they were added, so the pressed state must
		// come before the empty catch-all set.
		background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#FFB74D")));
		background.addState(new int[0], new ColorDrawable(Color.parseColor("#FFE0B2")));
		setBackground(background);
		int padding = AppUtil.getDimension(R.dimen.dp10);
		setPadding(padding, padding, padding, padding);
	}

	public void setLabel(String label) {
		setTitle(label);
	}
}
