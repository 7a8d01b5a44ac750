/*
 * When a menu selection is made, rebuilds an equipment query from the chosen conditions and
 * reloads the owner's grid with four columns.
 */
package com.jalletia.zyzz.equipment;

import android.widget.TextView;

import com.jalletia.util.MyMenu;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

class EquipmentMenuListener implements MyMenu.OnSelectListener {
	final EquipmentSearchView owner;

	EquipmentMenuListener(EquipmentSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(TextView view, ArrayList<AppUtil.KeyValue> conds) {
		String sql = "select * from equipment " + MyMenu.toWhereClause(conds);
		owner.grid.loadItems(sql, 4);
	}
}
