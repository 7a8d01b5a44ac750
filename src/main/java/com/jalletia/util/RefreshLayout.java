/*
 * A vertical layout whose first child is a tap-to-refresh bar; content views added later stack
 * beneath it. setRefreshing switches the bar's text and disables the bar while a refresh runs, so
 * taps cannot start a second refresh until the caller sets it back to false.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A refresh bar over the content added below it: a tap on the bar asks the listener to refresh,
 * and the bar shows when a refresh is running.
 */
public class RefreshLayout extends LinearLayout {
	public interface OnRefreshListener {
		void onRefresh(boolean pullUp);
	}

	final TextView bar;
	OnRefreshListener listener;

	public RefreshLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		int padding = AppUtil.getDimension(R.dimen.dp10);
		bar.setPadding(padding, padding, padding, padding);
		bar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps always report pullUp as false, and setOnRefreshListener needs to run before
				// the bar can be tapped.
				listener.onRefresh(false);
			}
		});
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Starts idle: the bar is enabled and shows its idle text.
		setRefreshing(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		bar.setText(refreshing ? "正在刷新…" : "点击刷新");
		bar.setEnabled(!refreshing);
	}
}
