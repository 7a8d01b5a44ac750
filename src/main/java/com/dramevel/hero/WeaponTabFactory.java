/*
 * Builds the weapon tab page with the same weapon view the weapon activity shows, bound to this
 * hero, which runs the hero's weapon query when the page is created.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;
import com.dramevel.hero.HeroWeaponActivity.WeaponView;

class WeaponTabFactory implements TabPagerView.PageFactory {
	private final HeroInfo info;
	final HeroViewPager pager;

	WeaponTabFactory(HeroViewPager pager, HeroInfo info) {
		this.pager = pager;
		this.info = info;
	}

	@Override
	public View createView() {
		WeaponView view = new WeaponView(pager.getContext());
		view.bind(info);
		return view;
	}
}
