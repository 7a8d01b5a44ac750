/*
 * Holds Panel, a category grid built on ImageTextGridView. setCategories wraps each category in an
 * ImageText.Item whose tag is the category itself. onItemClick reads that tag back to start the
 * category's activity with its arguments.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityConfig;

import java.util.ArrayList;

public class SudokuView {
	/**
	 * A grid of categories, an icon over a title each; a tap opens the category's activity with
	 * its extras.
	 */
	public static class Panel extends ImageTextGridView {
		public Panel(Context context) {
			super(context);
			setSpacing(AppUtil.getDimension(R.dimen.dp15));
		}

		public void setCategories(ActivityConfig.Categories categories, int columns) {
			ArrayList<ImageText.Item> items = new ArrayList<ImageText.Item>();
			for (ActivityConfig.Categories.Category category : categories.entries) {
				items.add(new ImageText.Item(category.title, category.iconRes, category));
			}
			setNumColumns(columns);
			setData(items);
		}

		@Override
		public void setupItem(ImageText cell) {
			// Every icon is a fixed dp60 square, and each cell gets dp15 of padding above and
			// below.
			int size = AppUtil.getDimension(R.dimen.dp60);
			cell.setIconSize(size, size);
			cell.setPadding(0, AppUtil.getDimension(R.dimen.dp15), 0, AppUtil.getDimension(R.dimen.dp15));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The cast relies on setCategories having stored each category as its item's tag; an
			// item added any other way would fail with a ClassCastException here.
			ActivityConfig.Categories.Category category = (ActivityConfig.Categories.Category) ((ImageText.Item) getItemAtPosition(position)).tag;
			AppUtil.startActivity(getContext(), category.activity, category.args);
		}
	}
}
