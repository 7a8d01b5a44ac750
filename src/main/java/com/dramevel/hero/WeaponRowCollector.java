/*
 * Parses each hero weapon row into a weapon record with its fromCursor mapper and appends it to
 * the caller's list, so the list order follows the cursor's row order.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroWeaponActivity.WeaponRecord;
import com.dramevel.hero.HeroWeaponActivity.WeaponView;

import java.util.ArrayList;

class WeaponRowCollector implements MyDBManager.RowCallback {
	final WeaponView view;
	private final ArrayList records;

	WeaponRowCollector(WeaponView view, ArrayList records) {
		this.view = view;
		this.records = records;
	}

	@Override
	public void onRow(Cursor c) {
		WeaponRecord weaponRecord = WeaponRecord.fromCursor(c);
		records.add(weaponRecord);
	}
}
