/*
 * Test helpers that reach into a search panel built by the app: one returns its text box, the
 * other clicks a button in the panel's second child, the menu row, and then, if asked, an item in
 * the dialog that click opened.
 */
package com.jalletia.util;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test steps on a search panel built as the app builds it: its box, and its menu row.
 */
public class SearchPanels {
	public static MyEditText box(MyEditText.SearchPanel panel) {
		return panel.editText;
	}

	/**
	 * Taps menu button number menu; with option >= 0 picks that option in the dialog it opens.
	 */
	public static void choose(MyEditText.SearchPanel panel, int menu, int option) {
		((MyMenuContainer) panel.getChildAt(1)).buttons.get(menu).performClick();
		// A negative option clicks the button only and leaves any dialog it opened alone.
		if (option >= 0) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
		}
	}
}
