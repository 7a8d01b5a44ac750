/*
 * A tab screen whose main view goes through MyFragmentActivity, with an optional advert banner.
 */
package com.jalletia.activity;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.advertise.banner.AdvertView;

/**
 * A screen shown as a tab of MyMainTabActivity.
 */
public class MyMainSubActvity extends MyFragmentActivity {
	public void setMainView(View view) {
		setContentView(view);
	}

	/**
	 * Adds the advert banner over the content set before.
	 */
	public void showAdvert(boolean show) {
		// A null advert, whether from show being false or from create, adds nothing.
		AdvertView advert = show ? AdvertView.create(this) : null;
		if (advert != null) {
			// addContentView layers the banner over the existing layout instead of replacing it,
			// so call this after setMainView.
			addContentView(advert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
