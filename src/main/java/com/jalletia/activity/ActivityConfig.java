/*
 * Plain holders for app setup: the advert keys, and the category grid's entries. Entries are kept
 * in the order they were added.
 */
package com.jalletia.activity;

import android.os.Bundle;

import java.util.ArrayList;

public class ActivityConfig {
	/**
	 * The advert service's app id and banner positions. The advert view loads nothing, so they
	 * are only kept.
	 */
	public static class AppKeys {
		public String appId, bannerPosition, interstitialPosition;

		/**
		 * Overwrites all three values on each call. Nothing here checks them, so null is stored as
		 * given.
		 */
		public void set(String appId, String bannerPosition, String interstitialPosition) {
			this.appId = appId;
			this.bannerPosition = bannerPosition;
			this.interstitialPosition = interstitialPosition;
		}
	}

	/**
	 * Entries of a category grid: each opens an activity with its extras.
	 */
	public static class Categories {
		public static class Category {
			public String title;
			public int iconRes;
			public Class<?> activity;
			public Bundle args;
		}

		public final ArrayList<Category> entries = new ArrayList<Category>();

		/**
		 * Appends a new entry, so the grid order is the call order. args is stored as given and
		 * may be null.
		 */
		public void add(String title, int iconRes, Class<?> activity, Bundle args) {
			Category category = new Category();
			category.title = title;
			category.iconRes = iconRes;
			category.activity = activity;
			category.args = args;
			entries.add(category);
		}
	}
}
