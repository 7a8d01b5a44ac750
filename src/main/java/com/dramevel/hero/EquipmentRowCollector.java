/*
 * Row callback that turns each equipment query row into an icon-and-text grid item, reading the
 * icon column as a drawable id and the name column as text, and appending it to the caller's list.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;

import java.util.ArrayList;

class EquipmentRowCollector implements MyDBManager.RowCallback {
	final HeroEquipmentPanel panel;
	private final ArrayList items;

	EquipmentRowCollector(HeroEquipmentPanel panel, ArrayList items) {
		this.panel = panel;
		this.items = items;
	}

	@Override
	public void onRow(Cursor c) {
		ImageText.Item item = new ImageText.Item();
		items.add(item);
		item.iconRes = MyDBManager.getDrawableId(c, "icon");
		item.text = MyDBManager.getString(c, "name");
	}
}
