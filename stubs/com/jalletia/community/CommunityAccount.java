package com.jalletia.community;

import android.content.Context;

/**
 * Stand-in for the signed-in user of the community service, which is not part of this app: one
 * plain local account, with no sign-in.
 */
public class CommunityAccount {
	public String name;

	public static CommunityAccount get(Context context) {
		CommunityAccount account = new CommunityAccount();
		account.name = "我";
		return account;
	}
}
