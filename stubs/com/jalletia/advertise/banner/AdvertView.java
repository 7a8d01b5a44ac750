package com.jalletia.advertise.banner;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the advert banner of the ad service, which is not part of this app: a blank view
 * that takes no room and loads nothing.
 */
public class AdvertView extends View {
	AdvertView(Activity activity) {
		super(activity);
	}

	public static AdvertView create(Activity activity) {
		return new AdvertView(activity);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
