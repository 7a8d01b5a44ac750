/*
 * Maps each cursor row of a rock query to a RockInfo by delegating to RockInfo.fromCursor.
 */
package com.jalletia.zyzz.rock;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class RockCursorMapper implements MyGridView.CursorMapper {
	final RockGridView rockGrid;

	RockCursorMapper(RockGridView rockGrid) {
		this.rockGrid = rockGrid;
	}

	@Override
	public Object map(Cursor c) {
		return RockGridView.RockInfo.fromCursor(c);
	}
}
