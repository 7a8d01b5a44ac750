/*
 * A full-screen dialog: the picture fills the space above a counter line. Call setImages for each
 * picture to show. It loads the item's original URL through a loader built with a not-found
 * drawable, then writes the one-based position.
 */
package com.jalletia.community;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UrlImageLoader;
import com.umeng.comm.core.beans.ImageItem;

import java.util.List;

/**
 * Full-screen preview of one picture of a list (its original size), with its place in the list
 * under it; a tap closes it.
 */
public class ImagePreviewDialog extends Dialog {
	final ImageView imageView;
	final TextView counter;
	/**
	 * One loader per dialog, reused on every setImages call.
	 */
	final UrlImageLoader loader = new UrlImageLoader(R.drawable.umeng_comm_not_found);

	public ImagePreviewDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		imageView = new ImageView(context);
		// FIT_CENTER scales the whole picture into the view and keeps its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		counter = new TextView(context);
		counter.setTextColor(Color.WHITE);
		counter.setGravity(Gravity.CENTER);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the image take all the height the counter leaves.
		layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(counter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setContentView(layout);
	}

	public void setImages(List<ImageItem> images, int index) {
		// index must be in range for the list; List.get throws otherwise.
		loader.load(imageView, images.get(index).original);
		// The position counts from 1: index 0 of 5 pictures reads 1/5.
		counter.setText((index + 1) + "/" + images.size());
	}
}
