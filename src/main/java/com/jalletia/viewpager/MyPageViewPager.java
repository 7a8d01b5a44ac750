/*
 * A ViewPager whose adapter, built in setup, creates each page on demand with createPageView and
 * removes it when the pager drops it. Subclasses map an item to its view and its title, and both
 * the adapter and getTitleAt use getPageTitle. setup must run before setPageListener for the
 * listener to hear the current page.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page per item, each made by createPageView; the pager opens at the given index.
 */
public abstract class MyPageViewPager extends ViewPager {
	/**
	 * Empty until setup, so before then setPageListener reports no page.
	 */
	ArrayList<?> items = new ArrayList<Object>();

	public MyPageViewPager(Context context) {
		super(context);
	}

	public abstract View createPageView(Object item);

	public abstract String getPageTitle(Object item);

	/**
	 * The pages are plain views, so the fragment manager is not needed for them.
	 */
	public void setup(FragmentManager fm, ArrayList<?> items, int index) {
		this.items = items;
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// Reads the field through the outer instance, so the adapter sees the list passed
				// to the latest setup.
				return MyPageViewPager.this.items.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = createPageView(MyPageViewPager.this.items.get(position));
				// The page view itself is the key object, which is why isViewFromObject compares
				// by identity and destroyItem casts the key back to a View.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return MyPageViewPager.this.getPageTitle(MyPageViewPager.this.items.get(position));
			}
		});
		// ViewPager clamps an out-of-range index to the first or last page.
		setCurrentItem(index);
	}

	public String getTitleAt(int position) {
		return getPageTitle(items.get(position));
	}

	/**
	 * The listener hears the current page at once, then every change.
	 */
	public void setPageListener(PagerPageListener listener) {
		// The listener's pager field is set before the listener hears any page.
		listener.pager = this;
		setOnPageChangeListener(listener);
		if (items.size() > 0) {
			// Called directly because setOnPageChangeListener does not report the page already
			// showing.
			listener.onPageSelected(getCurrentItem());
		}
	}
}
