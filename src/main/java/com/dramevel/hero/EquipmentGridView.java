/*
 * A small icon grid that passes every item click straight to its owning equipment panel, so the
 * panel alone decides what selecting an icon does.
 */
package com.dramevel.hero;

import android.content.Context;

import com.jalletia.util.ImageText;
import com.jalletia.util.SmallIconGridView;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;

class EquipmentGridView extends SmallIconGridView {
	final HeroEquipmentPanel panel;

	EquipmentGridView(HeroEquipmentPanel panel, Context context) {
		super(context);
		this.panel = panel;
	}

	@Override
	public void onItemClick(ImageText.Item item) {
		panel.onIconSelected(item);
	}
}
