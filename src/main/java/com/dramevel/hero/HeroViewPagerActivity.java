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
		// Closed before the pager is built. SQL gives no row order for IN, so the heroes list need
		// not follow the order of objs.
		MyDBManager.close();

		HeroViewPager pager = new HeroViewPager(this);
		pager.setup(fm, heroes, initIndex);
		return pager;
	}
}
