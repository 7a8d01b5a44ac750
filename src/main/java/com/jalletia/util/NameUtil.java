/*
 * Maps any string to a name made only of lower-case ASCII letters, digits and "u"-prefixed
 * four-digit hex escapes, one escape per char.
 */
package com.jalletia.util;

import java.util.Locale;

/**
 * Turns a name into a valid drawable resource name: every character that is not a lower-case
 * ASCII letter or digit becomes its hex code, e.g. "黄金圣茉石" gives "u9ec4u91d1u5723u8309u77f3".
 */
public class NameUtil {
	public static String toResourceName(String name) {
		StringBuilder sb = new StringBuilder();
		// Lower-casing with Locale.ROOT gives the same result on every device locale, and
		// upper-case ASCII letters then never need an escape; for example, "Ab-1" gives
		// "abu002d1".
		for (char ch : name.toLowerCase(Locale.ROOT).toCharArray()) {
			if ((ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')) {
				sb.append(ch);
			} else {
				// Each char is escaped on its own, so a surrogate pair yields two escapes.
				sb.append(String.format("u%04x", (int) ch));
			}
		}
		return sb.toString();
	}
}
