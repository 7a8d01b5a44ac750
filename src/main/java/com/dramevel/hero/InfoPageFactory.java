/*
 * Builds the info page for a hero pager tab: each createView call makes a new
 * HeroInfoActivity.HeroInfoView on the pager's context and shows the hero given at construction.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;

class InfoPageFactory implements TabPagerView.PageFactory {
    private final HeroInfoActivity.HeroInfoView.HeroInfo hero;
    final HeroViewPager pager;

    InfoPageFactory(HeroViewPager heroviewpager, HeroInfoActivity.HeroInfoView.HeroInfo heroinfo)
    {
        pager = heroviewpager;
        hero = heroinfo;
    }

    @Override
    public View createView()
    {
        HeroInfoActivity.HeroInfoView heroinfoview = new HeroInfoActivity.HeroInfoView(pager.getContext());
        heroinfoview.showHero(hero);
        return heroinfoview;
    }
}
