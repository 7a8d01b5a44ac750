/*
 * Turns each icon query row into an image-text item collected for its owning grid, appending the
 * item first and then setting its drawable id from the icon column and its label from the name
 * column.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroEquipmentActivity.HeroSkillIconGrid;

import java.util.ArrayList;

class IconRowCollector implements MyDBManager.RowCallback {
	final HeroSkillIconGrid owner;
	private final ArrayList rows;

	IconRowCollector(HeroSkillIconGrid owner, ArrayList rows) {
		this.owner = owner;
		this.rows = rows;
	}

	@Override
	public void onRow(Cursor c) {
		ImageText.Item item = new ImageText.Item();
		rows.add(item);
		item.iconRes = MyDBManager.getDrawableId(c, "icon");
		item.text = MyDBManager.getString(c, "name");
	}
}
