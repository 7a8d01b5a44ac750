/*
 * Turns each hero row of a cursor into an icon-and-name item and appends it to a list owned by the
 * caller.
 */
package com.jalletia.zyzz.diy_combine;

import android.database.Cursor;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class DiyCombineHeroLoader implements MyDBManager.RowCallback {
	final DiyCombineActivity.DiyCombineData combineData;
	private final ArrayList items;

	DiyCombineHeroLoader(DiyCombineActivity.DiyCombineData combineData, ArrayList items) {
		this.combineData = combineData;
		this.items = items;
	}

	/**
	 * The item is added before its fields are set. This is fine because the list holds the same
	 * object that is filled right after.
	 */
	@Override
	public void onRow(Cursor c) {
		ImageText.Item item = new ImageText.Item();
		items.add(item);
		item.text = MyDBManager.getString(c, "name");
		// The icon resource name is the row's icon value followed by "_logo".
		item.iconRes = AppUtil.getDrawableId(MyDBManager.getString(c, "icon") + "_logo");
	}
}
