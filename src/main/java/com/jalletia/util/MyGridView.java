/*
 * An abstract GridView that is its own adapter and click listener. The adapter reads the items
 * list, which setData replaces and refresh redraws, and hands cell drawing to getItemView. load
 * runs an SQL query on the calling thread, maps each row with a CursorMapper and sets the column
 * count before showing the result.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A grid over a list of items. Subclasses draw a cell in getItemView and take taps in onItemClick;
 * load fills the items from SQL.
 */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {
	public interface CursorMapper {
		Object map(Cursor c);
	}

	ArrayList items = new ArrayList();
	/**
	 * Stored for getMaxCount; getCount does not cap the items by it.
	 */
	int maxCount = Integer.MAX_VALUE;

	final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh inflater, bound to the grid's context, is built on every call and handed to
			// subclasses that inflate cells.
			return getItemView(position, convertView, LayoutInflater.from(getContext()));
		}
	};

	public MyGridView(Context context) {
		super(context);
		init();
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	void init() {
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	/**
	 * Does nothing here; subclasses override it to react to taps.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Maps every row of the query to an item and shows them in the given number of columns.
	 */
	public void load(String sql, int columns, final CursorMapper mapper) {
		final ArrayList list = new ArrayList();
		MyDBManager.query(sql, new MyDBManager.RowCallback() {
			@Override
			public void onRow(Cursor c) {
				list.add(mapper.map(c));
			}
		});
		// The column count is set before the data, so the refreshed layout already uses it.
		setNumColumns(columns);
		setData(list);
	}

	public void setData(ArrayList<?> data) {
		setData(data, Integer.MAX_VALUE);
	}

	public void setData(ArrayList<?> data, int maxCount) {
		// The list is kept rather than copied, so later edits to it show after refresh.
		this.items = data;
		this.maxCount = maxCount;
		refresh();
	}

	public int getMaxCount() {
		return maxCount;
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList<String> getItemNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (Object item : items) {
			// Every item must be an ImageText.Item; any other type throws ClassCastException here.
			names.add(((ImageText.Item) item).text);
		}
		return names;
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	public void setSpacing(int px) {
		setHorizontalSpacing(px);
		setVerticalSpacing(px);
	}
}
