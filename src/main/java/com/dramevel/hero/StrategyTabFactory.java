/*
 * Creates the strategy tab page: a topic search view pointed at a fixed site and told to search
 * for the hero's name as soon as the page is built.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.topic.website.RWTTopicSearchActivity;
import com.jalletia.util.TabPagerView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

class StrategyTabFactory implements TabPagerView.PageFactory {
	private final HeroInfo info;
	final HeroViewPager pager;

	StrategyTabFactory(HeroViewPager pager, HeroInfo info) {
		this.pager = pager;
		this.info = info;
	}

	@Override
	public View createView() {
		RWTTopicSearchActivity.TopicSearchView view = new RWTTopicSearchActivity.TopicSearchView(pager.getContext());
		view.setSiteUrl("http://zyzz.appgame.com");
		view.search(info.name);
		return view;
	}
}
