package com.jalletia.zyzz.rock;

import android.widget.TextView;

import com.jalletia.util.CommonUtil;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class RockMenuChangeListener implements MyMenu.OnMenuChangeListener {
	final RockSearchView searchView;

	RockMenuChangeListener(RockSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onMenuChanged(TextView text, ArrayList<CommonUtil.KeyValue> selected) {
		// The built clause is appended straight after the table name, with no separator added
		// here.
		String sql = "select * from rock" + MyMenu.buildWhere(selected);
		searchView.adapter.search(sql);
	}
}
