/*
 * Loads each equipment row into one shared EquipmentInfo, so when there are several rows the last
 * one's values remain.
 */
package com.jalletia.zyzz.equipment;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.zyzz.equipment.EquipmentInfoView.EquipmentInfo;

class EquipmentLoadCallback implements MyDBManager.RowCallback {
	private final EquipmentInfo info;

	EquipmentLoadCallback(EquipmentInfo info) {
		this.info = info;
	}

	@Override
	public void onRow(Cursor c) {
		info.loadFromCursor(c);
	}
}
