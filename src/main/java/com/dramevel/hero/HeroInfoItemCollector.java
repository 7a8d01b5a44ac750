/*
 * Converts each skill row into an image-text item: the skill is parsed once from the cursor, its
 * name and icon become the item's label and image, and the whole skill object is kept in the tag
 * so a listener can recover it.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroSkill;

import java.util.ArrayList;

class HeroInfoItemCollector implements MyDBManager.RowCallback {
	final HeroInfo info;
	private final ArrayList items;

	HeroInfoItemCollector(HeroInfo heroInfo, ArrayList items) {
		this.info = heroInfo;
		this.items = items;
	}

	@Override
	public void onRow(Cursor c) {
		HeroSkill heroskill = HeroSkill.fromCursor(c);
		ImageText.Item item = new ImageText.Item();
		item.text = heroskill.name;
		item.iconRes = heroskill.iconRes;
		item.tag = heroskill;
		items.add(item);
	}
}
