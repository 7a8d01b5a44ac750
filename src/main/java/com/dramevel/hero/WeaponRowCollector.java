package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroWeaponActivity.WeaponRecord;
import com.dramevel.hero.HeroWeaponActivity.WeaponView;

import java.util.ArrayList;

/**
 * Appends one WeaponRecord per row, in cursor order, to the list that loadWeapons returns.
 */
class WeaponRowCollector implements MyDBManager.RowCallback {
	final WeaponView view;
	private final ArrayList likes;

	WeaponRowCollector(WeaponView view, ArrayList likes) {
		this.view = view;
		this.likes = likes;
	}

	@Override
	public void onRow(Cursor c) {
		WeaponRecord weaponRecord = WeaponRecord.fromCursor(c);
		likes.add(weaponRecord);
	}
}
