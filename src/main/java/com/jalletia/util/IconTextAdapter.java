/*
 * A list adapter that is also the list's click listener. It renders each Entry as a single
 * TextView with the icon drawn left of the title, and turns the platform click callback into a
 * call carrying the tapped Entry. setEntries replaces the whole list and notifies the view;
 * subclasses supply what a click does.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rows of an icon and a title; a tap hands the row's entry to onItemClick.
 */
public abstract class IconTextAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	public static class Entry implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public int iconRes;
		public Object data;

		public Entry(String title, int iconRes, Object data) {
			this.title = title;
			this.iconRes = iconRes;
			this.data = data;
		}
	}

	final Context context;
	/**
	 * Starts empty, so getCount is 0 before setEntries. setEntries keeps the caller's list itself,
	 * so later edits to that list show after the next notify.
	 */
	ArrayList<Entry> entries = new ArrayList<Entry>();

	public IconTextAdapter(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setEntries(ArrayList<Entry> entries) {
		this.entries = entries;
		notifyDataSetChanged();
	}

	public abstract void onItemClick(View view, int position, Entry item);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClick(view, position, entries.get(position));
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused directly, since every row this adapter makes is a TextView;
		// padding and gravity are set only when a row is new.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int padding = AppUtil.getDimension(R.dimen.dp10);
			row.setPadding(padding, padding, padding, padding);
			row.setCompoundDrawablePadding(padding);
			row.setGravity(Gravity.CENTER_VERTICAL);
		}
		Entry entry = entries.get(position);
		row.setText(entry.title);
		row.setCompoundDrawablesWithIntrinsicBounds(entry.iconRes, 0, 0, 0);
		return row;
	}
}
