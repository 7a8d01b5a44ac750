/*
 * Hands each row of a hero query to the given info object's loadFromCursor, so one object is
 * filled in place rather than a list being built.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

class HeroInfoRowCollector implements MyDBManager.RowCallback {
	private final HeroInfo info;

	HeroInfoRowCollector(HeroInfo info) {
		this.info = info;
	}

	@Override
	public void onRow(Cursor c) {
		info.loadFromCursor(c);
	}
}
