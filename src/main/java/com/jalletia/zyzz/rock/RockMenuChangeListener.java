/*
 * Reloads the rock grid whenever the filter menu selection changes.
 */
package com.jalletia.zyzz.rock;

import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class RockMenuChangeListener implements MyMenu.OnSelectListener {
	final RockSearchView searchView;

	RockMenuChangeListener(RockSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onSelect(TextView text, ArrayList<AppUtil.KeyValue> selected) {
		// The selected menu values are turned into a WHERE clause appended to a full-table select.
		String sql = "select * from rock" + MyMenu.toWhereClause(selected);
		searchView.grid.search(sql);
	}
}
