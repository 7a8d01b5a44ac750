/*
 * Splits each row's comma-separated equipments column into the entry's name array; if several rows
 * match, each overwrites the previous one, so the last row wins.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroPlayEntry;

class EquipmentsRowCollector implements MyDBManager.RowCallback {
	final EquipmentSetRowCollector owner;
	private final HeroPlayEntry entry;

	EquipmentsRowCollector(EquipmentSetRowCollector owner, HeroPlayEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public void onRow(Cursor c) {
		String names = MyDBManager.getString(c, "equipments");
		entry.equipmentNames = names.split(",");
	}
}
