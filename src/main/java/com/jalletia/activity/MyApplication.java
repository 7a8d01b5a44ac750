/*
 * Sets the shared AppUtil context when the application starts, so library code has it before any
 * screen runs.
 */
package com.jalletia.activity;

import android.app.Application;

import com.jalletia.util.AppUtil;

/**
 * Gives the library its application context before any activity is made.
 */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppUtil.context = this;
	}
}
