/*
 * Copies one hero row from a database cursor into a HeroInfo object that WelcomeActivity owns and
 * then shows.
 */
package com.jalletia.zyzz;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroInfoActivity;

class HeroInfoCursorLoader implements MyDBManager.RowCallback {
	final WelcomeActivity activity;
	private final HeroInfoActivity.HeroInfoView.HeroInfo heroInfo;

	HeroInfoCursorLoader(WelcomeActivity activity, HeroInfoActivity.HeroInfoView.HeroInfo heroInfo) {
		this.activity = activity;
		this.heroInfo = heroInfo;
	}

	/**
	 * Called once per matching row; if several rows match, the last row's values win, and if none
	 * match the HeroInfo keeps its initial values.
	 */
	@Override
	public void onRow(Cursor c) {
		heroInfo.iconRes = MyDBManager.getDrawableId(c, "icon");
		heroInfo.info = MyDBManager.getString(c, "info");
		heroInfo.name = MyDBManager.getString(c, "name");
	}
}
