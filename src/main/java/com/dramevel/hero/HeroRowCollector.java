/*
 * Creates a fresh hero info for every row of a hero query, fills it from the cursor and appends it
 * to the caller's list in the cursor's row order.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import java.util.ArrayList;

class HeroRowCollector implements MyDBManager.RowCallback {
	final HeroViewPagerActivity activity;
	private final ArrayList heroes;

	HeroRowCollector(HeroViewPagerActivity activity, ArrayList heroes) {
		this.activity = activity;
		this.heroes = heroes;
	}

	@Override
	public void onRow(Cursor c) {
		HeroInfo hi = new HeroInfo();
		hi.loadFromCursor(c);
		heroes.add(hi);
	}
}
