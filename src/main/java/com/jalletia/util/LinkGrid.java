/*
 * A holder for Links, a serializable list of title-and-icon entries that IconTextListActivity
 * passes through a Bundle.
 */
package com.jalletia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class LinkGrid {
	/**
	 * Titled links with an icon each; the data is a URL or a search keyword. Travels in a Bundle.
	 */
	public static class Links implements Serializable {
		private static final long serialVersionUID = 1L;
		public final ArrayList<IconTextAdapter.Entry> entries = new ArrayList<IconTextAdapter.Entry>();

		public void add(String title, int iconRes, String data) {
			// Each link becomes an IconTextAdapter.Entry whose data field is the given string.
			entries.add(new IconTextAdapter.Entry(title, iconRes, data));
		}
	}
}
