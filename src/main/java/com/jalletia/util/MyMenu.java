/*
 * Data for filter menus: Group holds a title, a column key and ordered options, and toWhereClause
 * turns chosen key-value pairs into an SQL filter.
 */
package com.jalletia.util;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Filter menus: a group is a title, the column it filters and its options; the choices made are
 * handed on as KeyValues of column and option.
 */
public class MyMenu {
	public interface OnSelectListener {
		void onSelect(TextView view, ArrayList<AppUtil.KeyValue> selected);
	}

	public static class Group {
		final String title;
		final String key;
		final ArrayList<String> options = new ArrayList<String>();

		public Group(String title, String key) {
			this.title = title;
			this.key = key;
		}

		/**
		 * A null option is the "全部" choice, which drops this group's filter.
		 */
		public void addOption(String option) {
			options.add(option);
		}
	}

	/**
	 * "" when nothing is chosen, else " where key = 'value' and ...", to follow a table name.
	 */
	public static String toWhereClause(ArrayList<AppUtil.KeyValue> selected) {
		StringBuilder sb = new StringBuilder();
		for (AppUtil.KeyValue kv : selected) {
			// The first pair opens with where and the rest with and, so a=1 and b=x give " where a
			// = '1' and b = 'x'".
			sb.append(sb.length() == 0 ? " where " : " and ");
			// Only the value is quoted; the key is written as given, so it must be a column name.
			sb.append(kv.key).append(" = ").append(MyDBManager.quote(String.valueOf(kv.value)));
		}
		return sb.toString();
	}
}
