/*
 * Lets the normal ImageView measure first, then keeps the measured width and replaces the height
 * using a width-to-height ratio.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose height follows its width: the ratio is width to height, so 2 gives a view
 * half as high as it is wide. With no ratio set it measures as a plain image view.
 */
public class FixAspectRatioImageView extends ImageView {
	float aspectRatio;

	public FixAspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(float widthToHeight) {
		aspectRatio = widthToHeight;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (aspectRatio > 0) {
			int width = getMeasuredWidth();
			// For a measured width of 300 and a ratio of 1.5 the height is 200; the cast drops any
			// fraction.
			setMeasuredDimension(width, (int) (width / aspectRatio));
		}
	}
}
