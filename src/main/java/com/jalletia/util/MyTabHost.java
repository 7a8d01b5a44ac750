/*
 * Shows a row of tab titles above a frame that stacks every tab's page, with one page visible at a
 * time. A caller fills a Tabs holder, whose lists share one index per tab, and passes it to
 * setTabs. setTabs builds a title view and a frame for each tab, then selects the start tab.
 * select keeps the bar's children, the frames list and the shown flags aligned by index, so
 * setTabs must run before select, which reads tabs and frames.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of tab titles over the page of the selected tab. Each page is built by the caller; the
 * listener hears every switch and whether it is the page's first show.
 */
public class MyTabHost extends LinearLayout {
	public interface OnTabChangeListener {
		void onTabChanged(View page, int index, boolean initial);
	}

	/**
	 * The four lists are parallel: entry i of each describes tab i, and addTab appends to all four
	 * together so their lengths stay equal.
	 */
	public static class Tabs {
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<View> pages = new ArrayList<View>();
		final ArrayList<OnTabChangeListener> listeners = new ArrayList<OnTabChangeListener>();
		final ArrayList<Boolean> scrolls = new ArrayList<Boolean>();

		/**
		 * With scroll true the page is shown inside a ScrollView.
		 */
		public void addTab(boolean scroll, String title, View page, OnTabChangeListener listener) {
			titles.add(title);
			pages.add(page);
			listeners.add(listener);
			scrolls.add(scroll);
		}
	}

	final LinearLayout tabBar;
	final FrameLayout pageFrame;
	Tabs tabs;
	/**
	 * The view actually placed in pageFrame for each tab, which is either the page itself or the
	 * ScrollView wrapping it; index i matches tab i.
	 */
	final ArrayList<View> frames = new ArrayList<View>();
	/**
	 * Whether tab i has been selected before; select reads it to tell the listener whether this is
	 * a first show.
	 */
	final ArrayList<Boolean> shown = new ArrayList<Boolean>();
	int selectedColor = Color.parseColor("#1565C0");
	int normalColor = Color.parseColor("#E0E0E0");

	public MyTabHost(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabBar = new LinearLayout(context);
		pageFrame = new FrameLayout(context);
		addView(tabBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Height 0 with weight 1 lets the page frame take all the height left under the tab bar.
		addView(pageFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Only changes the colors that select applies next, so it has to run before setTabs for the
	 * start tab to use them.
	 */
	public void useSecondaryStyle() {
		selectedColor = Color.parseColor("#2E7D32");
		normalColor = Color.parseColor("#F5F5F5");
	}

	public void setTabs(Tabs tabs, int startIndex) {
		this.tabs = tabs;
		for (int i = 0; i < tabs.titles.size(); i++) {
			// Copied to a final local so that each click listener selects its own tab rather than
			// the loop's last value.
			final int index = i;
			TextView title = new TextView(getContext());
			title.setText(tabs.titles.get(i));
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 20, 0, 20);
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
				}
			});
			// Width 0 with weight 1 gives every title an equal share of the bar's width.
			tabBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			View frame = tabs.pages.get(i);
			if (tabs.scrolls.get(i)) {
				ScrollView scroll = new ScrollView(getContext());
				scroll.setFillViewport(true);
				scroll.addView(frame);
				frame = scroll;
			}
			// Every frame starts hidden; select(startIndex) below makes exactly one of them
			// visible.
			frame.setVisibility(GONE);
			pageFrame.addView(frame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			frames.add(frame);
			shown.add(false);
		}
		// startIndex must be a valid tab index: with an out-of-range index, or no tabs at all,
		// shown.get in select throws.
		select(startIndex);
	}

	public void select(int index) {
		for (int i = 0; i < frames.size(); i++) {
			frames.get(i).setVisibility(i == index ? VISIBLE : GONE);
			TextView title = (TextView) tabBar.getChildAt(i);
			title.setBackgroundColor(i == index ? selectedColor : normalColor);
			title.setTextColor(i == index ? Color.WHITE : Color.BLACK);
		}
		// Read before the flag is set, so initial is true only on a tab's first selection;
		// selecting tab 2, then 0, then 2 again gives true, true, false.
		boolean initial = !shown.get(index);
		shown.set(index, true);
		OnTabChangeListener listener = tabs.listeners.get(index);
		if (listener != null) {
			// The listener gets the caller's page, not the ScrollView wrapper, so it can add
			// children to the page directly.
			listener.onTabChanged(tabs.pages.get(index), index, initial);
		}
	}
}
