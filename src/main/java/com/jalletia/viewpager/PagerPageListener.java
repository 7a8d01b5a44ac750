/*
 * Copies the pager's title for each newly selected page onto the activity; the constructor leaves
 * pager unset, so it must be assigned before any selection.
 */
package com.jalletia.viewpager;

import android.support.v4.view.ViewPager;

/**
 * Keeps the activity's title on the title of the page shown.
 */
public class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {
	final MyViewPagerActivity activity;
	MyPageViewPager pager;

	public PagerPageListener(MyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.setTitle(pager.getTitleAt(position));
	}
}
