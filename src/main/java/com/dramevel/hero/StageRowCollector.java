/*
 * Converts each row of an equipment stage query into a description: the stage column becomes the
 * title, the parse column the text, and the comma-separated equipments column an array of names,
 * so "a,b" gives two names.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentDescription;
import com.dramevel.hero.HeroEquipmentDetailActivity.HeroEquipmentDetailView;

import java.util.ArrayList;

class StageRowCollector implements MyDBManager.RowCallback {
	final HeroEquipmentDetailView owner;
	private final ArrayList rows;

	StageRowCollector(HeroEquipmentDetailView owner, ArrayList rows) {
		this.owner = owner;
		this.rows = rows;
	}

	@Override
	public void onRow(Cursor c) {
		HeroEquipmentDescription description = new HeroEquipmentDescription();
		rows.add(description);
		description.title = MyDBManager.getString(c, "stage");
		description.text = MyDBManager.getString(c, "parse");
		description.equipmentNames = MyDBManager.getString(c, "equipments").split(",");
	}
}
