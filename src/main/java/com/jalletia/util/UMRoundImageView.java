/*
 * A plain ImageView with no behaviour of its own; one constructor is for code and one for layout
 * inflation with attributes.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of round icons; shows the image as it is.
 */
public class UMRoundImageView extends ImageView {
	public UMRoundImageView(Context context) {
		super(context);
	}

	public UMRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
