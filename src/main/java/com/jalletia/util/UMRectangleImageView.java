/*
 * An image view with a fixed aspect ratio that inverts the ratio it is given before passing it on.
 * It loads network images through its own UrlImageLoader, which uses a not-found drawable as the
 * placeholder.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A rectangular network image: its ratio is height to width (0.75 gives a 4:3 picture), and
 * setImageUrl loads the picture with a placeholder meanwhile.
 */
public class UMRectangleImageView extends FixAspectRatioImageView {
	final UrlImageLoader loader = new UrlImageLoader(R.drawable.umeng_comm_not_found);

	public UMRectangleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAspectRatio(float heightToWidth) {
		// For example, 0.75 is passed on as 1 / 0.75, about 1.33; a ratio of 0 would pass on float
		// infinity.
		super.setAspectRatio(1 / heightToWidth);
	}

	public void setImageUrl(String url) {
		loader.load(this, url);
	}
}
