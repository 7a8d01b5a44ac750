package com.dramevel.hero;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroViewPagerActivity extends MyViewPagerActivity {
	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> objs, int initIndex) {		
		ArrayList<String> heroNames = this.<String> toStringList(objs);
		MyDBManager.open();
		final ArrayList<HeroInfo> heroes = new ArrayList<HeroInfo>();
		String sql = String.format("select * from hero where name in (%s)", MyDBManager.joinNames(heroNames));
		MyDBManager.query(sql, new HeroRowCollector(this, heroes));
		// Closed before the pager is built. SQL gives no row order for IN, so the heroes are put
		// back in the order of objs, the order initIndex counts in.
		MyDBManager.close();
		ArrayList<HeroInfo> ordered = new ArrayList<HeroInfo>();
		for (String name : heroNames) {
			for (HeroInfo hero : heroes) {
				if (hero.name.equals(name)) {
					ordered.add(hero);
				}
			}
		}

		HeroViewPager pager = new HeroViewPager(this);
		pager.setup(fm, ordered, initIndex);
		return pager;
	}
}
