/*
 * Maps one equipment row to a grid item for EquipmentGridView: the name becomes the label and the
 * icon column becomes a drawable id.
 */
package com.jalletia.zyzz.equipment;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class EquipmentItemParser implements MyGridView.CursorMapper {
	final EquipmentGridView owner;

	EquipmentItemParser(EquipmentGridView owner) {
		this.owner = owner;
	}

	@Override
	public Object map(Cursor c) {
		ImageText.Item item = new ImageText.Item();
		item.text = MyDBManager.getString(c, "name");
		item.iconRes = MyDBManager.getDrawableId(c, "icon");
		return item;
	}
}
