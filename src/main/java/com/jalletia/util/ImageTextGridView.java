/*
 * A MyGridView whose cells are ImageText views: getItemView reuses or creates a cell, lets
 * subclasses style a new cell through setupItem, and binds the item at that position to it.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A grid whose cells are ImageText views showing ImageText.Item entries.
 */
public class ImageTextGridView extends MyGridView {
	public ImageTextGridView(Context context) {
		super(context);
	}

	public ImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Styles a cell once, when it is made.
	 */
	public void setupItem(ImageText cell) {
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageText cell = (ImageText) convertView;
		if (cell == null) {
			cell = new ImageText(getContext());
			setupItem(cell);
		}
		// Every item in the grid must be an ImageText.Item, or this cast fails.
		cell.setItem((ImageText.Item) getItemAtPosition(position));
		return cell;
	}
}
