package com.jalletia.umeng;

/**
 * Stand-in for the analytics service's online config: its flag that hides gift articles is never
 * set here.
 */
public class UmengConfig {
	public static boolean isRestricted() {
		return false;
	}
}
