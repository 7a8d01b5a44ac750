package com.dramevel.hero;

import android.content.Context;

import com.jalletia.util.ImageText;
import com.jalletia.util.SmallIconGridView;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;

/**
 * Small icon grid that hands every clicked item to its owning panel's onIconSelected.
 */
class EquipmentGridView extends SmallIconGridView {
	final HeroEquipmentPanel situateView;

	EquipmentGridView(HeroEquipmentPanel situateView, Context context) {
		super(context);
		this.situateView = situateView;
	}

	@Override
	public void onItemClick(ImageText.Item item) {
		situateView.onIconSelected(item);
	}
}
