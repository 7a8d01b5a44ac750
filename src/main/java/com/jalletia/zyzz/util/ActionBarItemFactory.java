/*
 * Builds the app's action bar item by passing the caller's context and fixed values to
 * ActionBarItem.create.
 */
package com.jalletia.zyzz.util;

import android.content.Context;

import com.jalletia.util.ActionBarItem;

public class ActionBarItemFactory {
    public static com.jalletia.util.ActionBarItem create(final Context c) {
        return ActionBarItem.create(c, "fs", "com.channel.sdk.Splash", "自由之战");
    }
}
