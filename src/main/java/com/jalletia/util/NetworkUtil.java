/*
 * Reports whether the active network is connected, using the context kept in AppUtil.context;
 * having no active network counts as not connected.
 */
package com.jalletia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	public static boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) AppUtil.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
