/*
 * Builds one page per hero for a view pager: each page is a tab pager with five tabs and two menu
 * tabs, each made by a factory that holds the hero, followed by a comment bar for that hero's
 * topic. The page title is the hero's name.
 */
package com.dramevel.hero;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.Comment;
import com.jalletia.umeng.ChatBar;
import com.jalletia.util.TabPagerView;
import com.jalletia.viewpager.MyPageViewPager;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

public class HeroViewPager extends MyPageViewPager {

	public HeroViewPager(Context context) {
		super(context);
	}

	@Override
	public View createPageView(Object object) {
		HeroInfo info = (HeroInfo) object;
		TabPagerView.TabAdapter adapter = new TabPagerView.TabAdapter();
		// The leading boolean is set per tab; only the skills tab passes false, every other tab
		// passes true.
		adapter.addTab(true, "玩法", new EquipmentPageFactory(this, info));
		adapter.addTab(false, "技能", new InfoPageFactory(this, info));
		adapter.addTab(true, "天赋", new TalentTabFactory(this, info));
		adapter.addTab(true, "武器", new WeaponTabFactory(this, info));
		adapter.addTab(true, "皮肤", new SkinTabFactory(this, info));
		
		adapter.addMenuTab(true, "攻略", new StrategyTabFactory(this, info));
		adapter.addMenuTab(true, "视频", new VideoTabFactory(this, info));

		TabPagerView tabPager = new TabPagerView(getContext(), false);
		tabPager.setAdapter(adapter);
		// The chat topic is named after the hero and keyed by info.getKey().
		Comment.Topic topic = new Comment.Topic(info.name, info.getKey());
		// Appended after the tabs, at full width, with the height fixed at ChatBar.HEIGHT.
		tabPager.addView(new ChatBar(getContext(), topic).createView(false), LayoutParams.MATCH_PARENT, ChatBar.HEIGHT);
		return tabPager;
	}

	@Override
	public String getPageTitle(Object object) {
		HeroInfo info = (HeroInfo) object;
		return info.name;
	}

}
