/*
 * Row callback for loadIcons that turns each equipment row into an ImageText.Item in the shared
 * result list.
 */
package com.jalletia.zyzz.diy_equipment;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.zyzz.diy_equipment.DiyEquipmentCreateView.DiyEquipmentData;

import java.util.ArrayList;

class IconCursorHandler implements MyDBManager.RowCallback
{
	final DiyEquipmentData owner;
	private final ArrayList<ImageText.Item> items;

	IconCursorHandler(DiyEquipmentData owner , ArrayList<ImageText.Item> items)
	{
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		final ImageText.Item entry = new ImageText.Item();
		// Adding the item before filling it still leaves a filled entry, because the list holds
		// this same object.
		items.add(entry);
		
		entry.iconRes = MyDBManager.getDrawableId(cursor, "icon");
		entry.text = MyDBManager.getString(cursor, "name");
	}
}
