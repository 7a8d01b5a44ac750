/*
 * Creates one row view per weapon record for the weapon block: each object is cast to a weapon
 * record, bound into a new info view, and given the owning view's padding above and below.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.MyLinearLayout;
import com.dramevel.hero.HeroWeaponActivity.WeaponInfoView;
import com.dramevel.hero.HeroWeaponActivity.WeaponRecord;
import com.dramevel.hero.HeroWeaponActivity.WeaponView;

class WeaponItemAdapter implements MyLinearLayout.ItemViewFactory {
	final WeaponView view;

	WeaponItemAdapter(WeaponView view) {
		this.view = view;
	}

	@Override
	public View createItemView(final Object object) {
		WeaponInfoView item = new WeaponInfoView(view.getContext());
		item.bind((WeaponRecord) object);
		item.setPadding(0, view.padding, 0, view.padding);
		return item;
	}
}
