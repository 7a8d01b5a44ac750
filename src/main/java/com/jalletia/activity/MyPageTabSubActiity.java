/*
 * Wraps the given view in a ScrollView before setting it, so tall pages scroll. A ScrollView holds
 * only one child.
 */
package com.jalletia.activity;

import android.view.View;
import android.widget.ScrollView;

/**
 * A page showing one scrolling view.
 */
public class MyPageTabSubActiity extends MyPageActivity {
	public void setPageView(View view) {
		ScrollView scroll = new ScrollView(this);
		scroll.addView(view);
		setContentView(scroll);
	}
}
