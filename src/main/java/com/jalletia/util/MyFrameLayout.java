/*
 * A FrameLayout that inflates a layout resource directly into itself, attaching the layout's root
 * as a child.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
	public MyFrameLayout(Context context) {
		super(context);
	}

	public void setContentLayout(int layoutId) {
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}
}
