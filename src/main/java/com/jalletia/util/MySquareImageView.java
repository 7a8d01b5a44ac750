/*
 * Makes the view square by passing the width spec as the height spec too, so the height always
 * follows the width.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView as high as it is wide.
 */
public class MySquareImageView extends ImageView {
	public MySquareImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, a cell given 120 px of width also measures 120 px high, whatever height its
		// parent offers.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
