/*
 * Turns a TabAdapter of titles and page factories into MyTabHost Tabs whose pages start as empty
 * FrameLayouts. Each tab's LazyPageListener calls its factory only on the tab's first show, so
 * pages that are never opened are never built. setAdapter reorders the tabs so menu tabs come
 * last, keeping each tab's title, scroll flag and factory together.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Tabs whose pages are built by a PageFactory the first time they are shown. Menu tabs follow the
 * plain tabs in the row, marked with "≡".
 */
public class TabPagerView extends MyTabHost {
	public interface PageFactory {
		View createView();
	}

	public static class TabAdapter {
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<PageFactory> factories = new ArrayList<PageFactory>();
		final ArrayList<Boolean> scrolls = new ArrayList<Boolean>();
		/**
		 * Positions, in the adapter's own order, of the tabs added through addMenuTab.
		 */
		final ArrayList<Integer> menuTabs = new ArrayList<Integer>();

		public void addTab(boolean scroll, String title, PageFactory factory) {
			titles.add(title);
			factories.add(factory);
			scrolls.add(scroll);
		}

		public void addMenuTab(boolean scroll, String title, PageFactory factory) {
			// titles.size() before the add is the index the new tab gets; for example, after two
			// plain tabs the first menu tab is recorded as 2.
			menuTabs.add(titles.size());
			addTab(scroll, "≡" + title, factory);
		}
	}

	static class LazyPageListener implements OnTabChangeListener {
		final PageFactory factory;

		LazyPageListener(PageFactory factory) {
			this.factory = factory;
		}

		@Override
		public void onTabChanged(View page, int index, boolean initial) {
			// MyTabHost passes the unwrapped page, which setAdapter always makes a FrameLayout, so
			// the cast holds; initial is true once per tab, so the factory runs at most once.
			if (initial) {
				((FrameLayout) page).addView(factory.createView());
			}
		}
	}

	public TabPagerView(Context context, boolean secondaryStyle) {
		super(context);
		if (secondaryStyle) {
			useSecondaryStyle();
		}
	}

	/**
	 * Plain tabs first, then the menu tabs, each in the order added.
	 */
	public void setAdapter(TabAdapter adapter) {
		Tabs tabs = new Tabs();
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < adapter.titles.size(); i++) {
				// Pass 0 takes the tabs not in menuTabs and pass 1 the ones that are; tabs A, menu
				// M, B come out as A, B, ≡M.
				if (adapter.menuTabs.contains(i) == (pass == 1)) {
					tabs.addTab(adapter.scrolls.get(i), adapter.titles.get(i), new FrameLayout(getContext()),
							new LazyPageListener(adapter.factories.get(i)));
				}
			}
		}
		// Always opens on the first tab after reordering, which is a plain tab whenever there is
		// one.
		setTabs(tabs, 0);
	}
}
