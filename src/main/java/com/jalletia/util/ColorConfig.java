/*
 * Holds the highlight colour string, which menu buttons parse for their selected state.
 */
package com.jalletia.util;

public class ColorConfig {
	/**
	 * The colour of highlighted terms in HTML text.
	 */
	public static String highlightColor = "#E65100";
}
