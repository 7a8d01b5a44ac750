/*
 * Overrides the panel's icon selection so that tapping an icon opens the equipment pager activity
 * on that single equipment.
 */
package com.dramevel.hero;

import android.content.Context;

import com.jalletia.util.ImageText;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.equipment.EquipmentViewPagerActivity;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;
import com.dramevel.hero.HeroEquipmentDetailActivity.HeroEquipmentDetailView;

import java.util.ArrayList;

class EquipmentImageGridView extends HeroEquipmentPanel {

	final HeroEquipmentDetailView owner;

	EquipmentImageGridView(HeroEquipmentDetailView owner, Context context, boolean selectProperty) {
		super(context, selectProperty);
		this.owner = owner;
	}

	@Override
	public void onIconSelected(ImageText.Item item) {
		// The pager takes a list of names plus a start index; here the list holds one name, the
		// item's text, and index 0 points at it.
		ArrayList<String> equipments = new ArrayList<String>();
		equipments.add(item.text);
		MyViewPagerActivity.ViewPagerArgs args = new MyViewPagerActivity.ViewPagerArgs(equipments, 0);
		EquipmentViewPagerActivity.launch(getContext(), EquipmentViewPagerActivity.class, args);
	}
}
