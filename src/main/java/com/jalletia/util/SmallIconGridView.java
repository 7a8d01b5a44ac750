/*
 * Builds the grid from nested linear layouts instead of an adapter view, so every cell is created
 * up front and the grid measures to its full height. setItems rebuilds the rows from scratch. Each
 * cell comes from createCell, which records it in cells and lets subclasses style it through
 * setupItem. click routes taps either to the overridable onItemClick or to the nearest clickable
 * ancestor of clickTarget.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Small icons with their names in rows of equal columns, at their full height (the grid sits in
 * scrolling pages). A tap goes to the click target when one is set, else to onItemClick.
 */
public class SmallIconGridView extends MyLinearLayout {
	final LinearLayout rows;
	/**
	 * The cells made by the latest setItems, in item order; the blank filler views are not
	 * included.
	 */
	final ArrayList<ImageText> cells = new ArrayList<ImageText>();
	/**
	 * In pixels; each cell gets half of it as the margin on every side, so neighbouring cells end
	 * up this far apart.
	 */
	int spacing;
	View clickTarget;

	public SmallIconGridView(Context context) {
		super(context);
		rows = new MyLinearLayout(context);
		addView(rows, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The gap between icons; it applies to the items set afterwards.
	 */
	public void setSpacing(int px) {
		spacing = px;
	}

	/**
	 * A target with no click listener of its own hands the tap on to its parent, as a touch on it
	 * would, e.g. a panel inside a clickable card.
	 */
	public void setClickTarget(View target) {
		clickTarget = target;
	}

	/**
	 * Empty by default; subclasses override it, and it is only reached when no click target is
	 * set.
	 */
	public void onItemClick(ImageText.Item item) {
	}

	/**
	 * Styles a cell once, when it is made.
	 */
	public void setupItem(ImageText cell) {
	}

	public void setItems(ArrayList<ImageText.Item> items, int columns) {
		// Old rows and cells are dropped, so calling setItems again replaces the grid instead of
		// adding to it.
		rows.removeAllViews();
		cells.clear();
		LinearLayout row = null;
		// The last row is filled up with blanks so that every column has the same width.
		int slots = (items.size() + columns - 1) / columns * columns;
		for (int i = 0; i < slots; i++) {
			// A new row starts at every multiple of columns; slot 0 always starts one, so row is
			// set before it is first used.
			if (i % columns == 0) {
				row = new LinearLayout(getContext());
				rows.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			lp.setMargins(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
			row.addView(i < items.size() ? createCell(items.get(i)) : new View(getContext()), lp);
		}
	}

	ImageText createCell(final ImageText.Item item) {
		ImageText cell = new ImageText(getContext());
		cell.setItem(item);
		cell.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				click(item);
			}
		});
		cells.add(cell);
		setupItem(cell);
		return cell;
	}

	void click(ImageText.Item item) {
		if (clickTarget == null) {
			onItemClick(item);
			return;
		}
		View target = clickTarget;
		// Walks up the parents until one has a click listener or the parent is not a View;
		// performClick then runs on the view reached, even if that one has no listener.
		while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
			target = (View) target.getParent();
		}
		target.performClick();
	}
}
