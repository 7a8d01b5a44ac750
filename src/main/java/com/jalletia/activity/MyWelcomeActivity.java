/*
 * Splash screen: setWelcomeView shows the view, then posts a delayed start of next on the main
 * thread. Set the delay before calling it, since its value is read when posting.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalletia.util.AppUtil;

import java.util.ArrayList;

/**
 * Shows the welcome view, then after the delay opens the next activity and closes itself.
 */
public class MyWelcomeActivity extends Activity {
	/**
	 * In milliseconds; with 0 the next activity starts on the main loop's next turn.
	 */
	int delay = 0;

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setWelcomeView(View view, final Class<?> next) {
		setContentView(view);
		// No update service answers here, so there are no extra items to hand on.
		onExtraItems(new ArrayList<AppUtil.KeyValue>());
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(MyWelcomeActivity.this, next));
				finish();
			}
		}, delay);
	}

	/**
	 * A hook for subclasses; here it is always called with an empty list.
	 */
	protected void onExtraItems(ArrayList<AppUtil.KeyValue> items) {
	}
}
