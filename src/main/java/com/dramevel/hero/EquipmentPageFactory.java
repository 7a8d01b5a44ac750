/*
 * Builds the equipment page for a hero pager tab: each createView call makes a new
 * HeroEquipmentActivity.HeroEquipmentListView on the pager's context and fills it with the hero
 * given at construction.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;

class EquipmentPageFactory implements TabPagerView.PageFactory {
    private final HeroInfoActivity.HeroInfoView.HeroInfo hero;
    final HeroViewPager pager;

    EquipmentPageFactory(HeroViewPager heroviewpager, HeroInfoActivity.HeroInfoView.HeroInfo heroinfo)
    {
        pager = heroviewpager;
        hero = heroinfo;
    }

    @Override
    public View createView()
    {
        HeroEquipmentActivity.HeroEquipmentListView heroequipmentlistview = new HeroEquipmentActivity.HeroEquipmentListView(pager.getContext());
        heroequipmentlistview.showHero(hero);
        return heroequipmentlistview;
    }
}
