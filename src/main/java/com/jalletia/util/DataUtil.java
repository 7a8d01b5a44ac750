/*
 * Small helpers for empty-string checks and for moving string lists into and out of JSON objects
 * under a key.
 */
package com.jalletia.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class DataUtil {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static ArrayList<String> getStringList(String key, JSONObject json) throws JSONException {
		// getJSONArray throws JSONException when the key is missing or is not an array, so a
		// missing key gives no empty list.
		JSONArray array = json.getJSONArray(key);
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	public static void putStringList(String key, ArrayList<String> list, JSONObject json) throws JSONException {
		json.put(key, new JSONArray(list));
	}
}
