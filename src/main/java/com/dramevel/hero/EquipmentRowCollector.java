package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;

import java.util.ArrayList;

class EquipmentRowCollector implements MyDBManager.RowCallback {
	final HeroEquipmentPanel situateView;
	private final ArrayList likes;

	EquipmentRowCollector(HeroEquipmentPanel situateView, ArrayList likes) {
		this.situateView = situateView;
		this.likes = likes;
	}

	@Override
	public void onRow(Cursor c) {
		// One item per row, in cursor order. It is added to the list before its fields are set,
		// and the later assignments still show through the shared reference.
		ImageText.Item item = new ImageText.Item();
		likes.add(item);
		item.iconRes = MyDBManager.getDrawableId(c, "icon");
		item.text = MyDBManager.getString(c, "name");
	}
}
