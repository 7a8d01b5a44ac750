/*
 * Turns a search key into a substring query on the equipment name and name_py columns, then
 * reloads the owner's grid with four columns.
 */
package com.jalletia.zyzz.equipment;

import com.jalletia.util.MyEditText;

class EquipmentSearchListener implements MyEditText.OnSearchListener {
	final EquipmentSearchView owner;

	EquipmentSearchListener(EquipmentSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSearch(String key) {
		// Double the quotes so the input stays inside the string literals
		String escaped = key == null ? null : key.replace("\"", "\"\"");
		// %% prints a literal %, so key ab gives name like "%ab%" or name_py like "%ab%"; a null
		// key prints as null.
		String sql = String.format("select * from equipment where name like \"%%%s%%\" or name_py like \"%%%s%%\"", escaped, escaped);
		owner.grid.loadItems(sql, 4);
	}
}
