/*
 * Builds the talent tab page by creating the same talent view the talent activity uses and binding
 * it to this hero, so both show the same content.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;
import com.dramevel.hero.HeroTalentActivity.TalentView;

class TalentTabFactory implements TabPagerView.PageFactory {
	private final HeroInfo info;
	final HeroViewPager pager;

	TalentTabFactory(HeroViewPager pager, HeroInfo info) {
		this.pager = pager;
		this.info = info;
	}

	@Override
	public View createView() {
		TalentView view = new TalentView(pager.getContext());
		view.bind(info);
		return view;
	}
}
