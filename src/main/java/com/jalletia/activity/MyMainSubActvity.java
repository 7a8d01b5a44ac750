package com.jalletia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.advertise.banner.AdvertView;

/**
 * A screen shown as a tab of MyMainTabActivity: opened as a tab, its content gets the tab bar
 * below it.
 */
public class MyMainSubActvity extends MyFragmentActivity {
	public void setMainView(View view) {
		setContentView(view);
	}

	@Override
	public void setContentView(View view) {
		int index = getIntent().getIntExtra(MyMainTabActivity.TAB_INDEX, -1);
		if (index < 0) {
			super.setContentView(view);
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(MyMainTabActivity.createTabBar(this, index), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		super.setContentView(root);
	}

	/**
	 * Adds the advert banner over the content set before.
	 */
	public void showAdvert(boolean show) {
		AdvertView advert = show ? AdvertView.create(this) : null;
		if (advert != null) {
			addContentView(advert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
