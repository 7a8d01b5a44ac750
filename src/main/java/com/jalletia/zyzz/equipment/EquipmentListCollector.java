/*
 * Row callback for EquipmentViewPagerActivity: each equipment row becomes a new EquipmentInfo
 * appended to the caller's list, so the list follows the order in which rows arrive.
 */
package com.jalletia.zyzz.equipment;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.zyzz.equipment.EquipmentInfoView.EquipmentInfo;

import java.util.ArrayList;

class EquipmentListCollector implements MyDBManager.RowCallback {
	final EquipmentViewPagerActivity activity;
	private final ArrayList list;

	EquipmentListCollector(EquipmentViewPagerActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onRow(Cursor c) {
		EquipmentInfo equipment = new EquipmentInfo();
		equipment.loadFromCursor(c);
		list.add(equipment);
	}
}
