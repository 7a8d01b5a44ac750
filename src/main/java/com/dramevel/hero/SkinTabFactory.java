/*
 * Creates the skin tab page for a hero: a skin view built with the pager's context and told to
 * show that hero's skins when the page is made.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

class SkinTabFactory implements TabPagerView.PageFactory {
	private final HeroInfo info;
	final HeroViewPager pager;

	SkinTabFactory(HeroViewPager pager, HeroInfo info) {
		this.pager = pager;
		this.info = info;
	}

	@Override
	public View createView() {
		HeroSkinView view = new HeroSkinView(pager.getContext());
		view.showSkins(info);
		return view;
	}
}
