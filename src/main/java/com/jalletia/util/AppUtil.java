/*
 * Static helpers that all read the shared context field, so none may run before it is set:
 * resource lookups, inflation, visibility, activity launching, error logging and random numbers.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Random;

/**
 * Static helpers over the application context, which MyApplication sets before any activity runs.
 */
public class AppUtil {
	public static Context context;
	/**
	 * One generator shared by every randomBetween call.
	 */
	static final Random random = new Random();

	/**
	 * A key and its chosen value, e.g. a menu group's key and the option picked in it.
	 */
	public static class KeyValue {
		public String key;
		public Object value;

		public KeyValue(String key, Object value) {
			this.key = key;
			this.value = value;
		}
	}

	public static String getString(int resId) {
		return context.getString(resId);
	}

	public static int getDimension(int resId) {
		return context.getResources().getDimensionPixelSize(resId);
	}

	public static int getColor(int resId) {
		return context.getResources().getColor(resId, null);
	}

	/**
	 * Returns the missing_art placeholder when the app has no drawable of that name.
	 */
	public static int getDrawableId(String name) {
		// getIdentifier returns 0 when no resource matches, and that 0 is what selects the
		// fallback.
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id != 0 ? id : R.drawable.missing_art;
	}

	public static View inflate(int layoutId) {
		// Inflated without a parent, so the layout params of the layout's root are not applied
		// until the caller adds the view to a parent.
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle extras) {
		startActivity(context, cls, extras, 0);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle extras, int flags) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// Flags of 0 add nothing, which is what the three-argument overload passes.
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	public static void logError(String message, Exception e) {
		Log.e("zyzz", message, e);
	}

	/**
	 * Both ends are included; an empty range gives min.
	 */
	public static int randomBetween(int min, int max) {
		// The bound given to nextInt is the count of values: for min 3 and max 5 it is 3, giving
		// 3, 4 or 5.
		return max < min ? min : min + random.nextInt(max - min + 1);
	}
}
