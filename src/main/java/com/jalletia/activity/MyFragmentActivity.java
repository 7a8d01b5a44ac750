/*
 * Adds the tab bar under a screen's content, but only when its intent carries a tab index from
 * MyMainTabActivity.openTab.
 */
package com.jalletia.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The base of the library's screens. Opened as a tab of MyMainTabActivity, a screen's content gets
 * the tab bar below it.
 */
public class MyFragmentActivity extends FragmentActivity {
	@Override
	public void setContentView(View view) {
		// The value is -1 when the intent has no tab index; such screens keep their plain content
		// and get no bar.
		int index = getIntent().getIntExtra(MyMainTabActivity.TAB_INDEX, -1);
		if (index < 0) {
			super.setContentView(view);
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the content take all the height the tab bar leaves.
		root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(MyMainTabActivity.createTabBar(this, index), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		super.setContentView(root);
	}
}
