/*
 * Describes the main screen's tabs in the order added; MyMainTabActivity opens them by their list
 * position.
 */
package com.jalletia.activity;

import android.os.Bundle;

import java.util.ArrayList;

public class TabConfig {
	/**
	 * One tab of the main screen: its title and the activity it hosts, with that activity's extras.
	 */
	public static class Tab {
		public String title;
		public Class<?> activity;
		public Bundle args;
	}

	public static class Tabs {
		public final ArrayList<Tab> tabs = new ArrayList<Tab>();

		public void addTab(boolean scroll, String title, Class<?> activity) {
			// With no extras, openTab puts only the tab index in the intent.
			addTab(scroll, title, activity, null);
		}

		/**
		 * A hosted activity scrolls by itself, so the scroll flag has no effect here.
		 */
		public void addTab(boolean scroll, String title, Class<?> activity, Bundle args) {
			Tab tab = new Tab();
			tab.title = title;
			tab.activity = activity;
			tab.args = args;
			// The position in the list becomes the tab's index, so the order of addTab calls is
			// the order of the bar.
			tabs.add(tab);
		}
	}
}
