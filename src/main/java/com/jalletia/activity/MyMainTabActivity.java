/*
 * Starts the tab activities and builds the bar each one shows under its content. setTabs stores
 * the tab list in a static field that openTab and createTabBar both read, so it must run before
 * any tab opens or any bar is built. Each tab's intent carries its index, which MyFragmentActivity
 * reads to draw the bar with that tab selected. A tap in the bar calls openTab again, and that
 * brings an existing activity forward instead of making a new one.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's tabs. Each tab is its own activity (a MyFragmentActivity), shown with the tab bar
 * under its content; switching tabs brings that tab's activity to the front, kept as it was.
 */
public class MyMainTabActivity extends Activity {
	/**
	 * The intent extra key for the tab's position; MyFragmentActivity looks for it to decide
	 * whether to add the bar.
	 */
	static final String TAB_INDEX = "main_tab_index";
	/**
	 * Static, so every tab activity shares it; it is null until setTabs runs.
	 */
	static TabConfig.Tabs tabs;
	final ActivityConfig.AppKeys appKeys;

	public MyMainTabActivity(ActivityConfig.AppKeys appKeys) {
		this.appKeys = appKeys;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Opens the first tab in place of this screen.
	 */
	public void setTabs(TabConfig.Tabs tabs) {
		MyMainTabActivity.tabs = tabs;
		openTab(this, 0);
		// Finishing right after starting tab 0 means back from the first tab does not return to
		// this screen.
		finish();
	}

	static void openTab(Context context, int index) {
		// index must be within the list; ArrayList.get throws on an out-of-range index.
		TabConfig.Tab tab = tabs.tabs.get(index);
		Intent intent = new Intent(context, tab.activity);
		if (tab.args != null) {
			intent.putExtras(tab.args);
		}
		// Put after the tab's own extras, so a TAB_INDEX key inside args is overwritten by the
		// real position.
		intent.putExtra(TAB_INDEX, index);
		// REORDER_TO_FRONT brings an already running activity of that class forward with its
		// state, so switching back keeps it as it was.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	static View createTabBar(final Context context, int selected) {
		LinearLayout bar = new LinearLayout(context);
		for (int i = 0; i < tabs.tabs.size(); i++) {
			final int index = i;
			TextView button = new TextView(context);
			button.setText(tabs.tabs.get(i).title);
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, 24, 0, 24);
			// Only the button whose position equals selected gets the highlight colours; the
			// others share the dark ones.
			button.setBackgroundColor(i == selected ? Color.parseColor("#1565C0") : Color.parseColor("#263238"));
			button.setTextColor(i == selected ? Color.WHITE : Color.parseColor("#B0BEC5"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openTab(context, index);
				}
			});
			// Width 0 with weight 1 gives every tab an equal share of the bar; for example, four
			// tabs each take a quarter.
			bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return bar;
	}
}
