/*
 * Builds one play entry per row of a play-style query, copying the hero name from the shared play
 * object, then runs a nested query that fills that entry's equipment names.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroPlay;
import com.dramevel.hero.HeroEquipmentActivity.HeroPlayEntry;

class EquipmentSetRowCollector implements MyDBManager.RowCallback {
	private final HeroPlay plays;

	EquipmentSetRowCollector(HeroPlay plays) {
		this.plays = plays;
	}

	@Override
	public void onRow(Cursor c) {
		// Added before its fields are set; the nested query at the end of this method writes the
		// equipment names into this same object.
		HeroPlayEntry entry = new HeroPlayEntry();
		plays.entries.add(entry);
		entry.heroName = plays.heroName;
		entry.name = MyDBManager.getString(c, "name");
		entry.skillIndexes = MyDBManager.getString(c, "skill_add");
		entry.info = MyDBManager.getString(c, "feature");
				
		// loads the equipment list shown for this play style
		String sql = String.format("select equipments from hero_equipment where show = \"1\" and hero = %s and name = %s", MyDBManager.quote(plays.heroName), MyDBManager.quote(entry.name));
		MyDBManager.query(sql, new EquipmentsRowCollector(this, entry));
	}
}
