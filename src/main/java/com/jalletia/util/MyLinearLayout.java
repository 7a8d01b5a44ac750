/*
 * A LinearLayout that both constructors make vertical, with helpers to inflate a layout into
 * itself and to add one factory-made view per item, in list order.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A vertical LinearLayout that can inflate a layout into itself and add one view per item.
 */
public class MyLinearLayout extends LinearLayout {
	public interface ItemViewFactory {
		View createItemView(Object item);
	}

	public MyLinearLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setContentLayout(int layoutId) {
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	public void addItems(ArrayList<?> items, ItemViewFactory factory) {
		for (Object item : items) {
			// Appends after any existing children without clearing them; callers such as InfoBlock
			// remove the old views first.
			addView(factory.createItemView(item));
		}
	}
}
