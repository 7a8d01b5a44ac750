/*
 * Small string helpers: URL-encoding in UTF-8, and cutting a string around the first occurrence of
 * a marker. Each cutting helper returns the whole input when a marker is absent, so a missing
 * marker never throws.
 */
package com.jalletia.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {
	public static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; rethrowing it unchecked keeps the checked exception out of the method's
			// signature.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The text between the first open marker and the next close marker; s itself when a marker is
	 * missing.
	 */
	public static String substringBetween(String s, String open, String close) {
		int start = s.indexOf(open);
		if (start < 0) {
			return s;
		}
		// The search for close starts after open, so a close marker that appears earlier is
		// skipped; for example, "id_abc.html" with "id_" and ".html" gives "abc".
		start += open.length();
		int end = s.indexOf(close, start);
		// When close is missing, the whole of s comes back, not the text after open.
		return end < 0 ? s : s.substring(start, end);
	}

	/**
	 * The text after the first marker; s itself when the marker is missing.
	 */
	public static String substringAfter(String s, String marker) {
		int index = s.indexOf(marker);
		// For example, "a=b=c" with marker "=" gives "b=c".
		return index < 0 ? s : s.substring(index + marker.length());
	}

	/**
	 * The text from the first marker on, the marker included; s itself when it is missing.
	 */
	public static String substringFrom(String s, String marker) {
		int index = s.indexOf(marker);
		// For example, "a=b=c" with marker "=" gives "=b=c".
		return index < 0 ? s : s.substring(index);
	}

	/**
	 * The text before the first marker; s itself when it is missing.
	 */
	public static String cutAt(String s, String marker) {
		int index = s.indexOf(marker);
		// For example, "a=b=c" with marker "=" gives "a".
		return index < 0 ? s : s.substring(0, index);
	}
}
