package com.jalletia.community;

/**
 * Stand-in for the start-up of the community service, which is not part of this app: the local
 * stand-in (CommunityService) has nothing to connect to.
 */
public class Community {
	public static void init() {
	}
}
