/*
 * A single-choice icon grid built on SmallIconGridView. setItems stores the items and the listener
 * before building cells, because building a cell calls setupItem, which calls the listener. A tap
 * finds the item's index, and select repaints every cell background and reports the item.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Icons in rows of which one is selected at a time; the selected one is highlighted and reported to
 * the listener. Views added to the group go below the rows.
 */
public class ImageTextRadioGroup extends SmallIconGridView {
	public interface Listener {
		void onItemCreated(ImageText itemView);

		void onItemSelected(View groupView, ImageText.Item item);
	}

	final ScrollView scroll;
	ArrayList<ImageText.Item> items = new ArrayList<ImageText.Item>();
	Listener listener;
	int selectedColor = Color.parseColor("#BBDEFB");

	public ImageTextRadioGroup(Context context) {
		super(context);
		scroll = new ScrollView(context);
		// Runs in the constructor so the rows start inside the scroll view.
		setScrollEnabled(true);
	}

	/**
	 * With scrolling the rows sit in a scroll view of their own; without it (e.g. inside a
	 * scrolling page) they take their full height.
	 */
	public void setScrollEnabled(boolean enabled) {
		((ViewGroup) rows.getParent()).removeView(rows);
		removeView(scroll);
		if (enabled) {
			scroll.addView(rows);
		}
		// Index 0 keeps the rows, scrolled or not, ahead of any views added later.
		addView(enabled ? scroll : rows, 0);
	}

	/**
	 * With no items nothing is selected.
	 */
	public void setItems(int selected, ArrayList<ImageText.Item> items, int columns, Listener listener) {
		this.items = items;
		this.listener = listener;
		setItems(items, columns);
		// An index at or past the size, such as 3 for three items, leaves every cell
		// unhighlighted.
		if (selected < items.size()) {
			select(selected);
		}
	}

	void select(int index) {
		for (int i = 0; i < cells.size(); i++) {
			cells.get(i).setBackgroundColor(i == index ? selectedColor : Color.TRANSPARENT);
		}
		listener.onItemSelected(this, items.get(index));
	}

	@Override
	public void setupItem(ImageText cell) {
		listener.onItemCreated(cell);
	}

	@Override
	public void onItemClick(ImageText.Item item) {
		// indexOf compares with equals, which Item does not override, so the tapped object must be
		// one of the objects in items.
		select(items.indexOf(item));
	}
}
