/*
 * Stand-in for the ad SDK's preference store, which no registry serves: keeps the user's lock
 * choice in SharedPreferences.
 */
package com.hello.ads.external.common;

import android.content.Context;

public final class PrefsStore {
    public static final String FILE = "ads_prefs";
    public static final String USER_LOCK_STATE = "user_lock_state";

    private PrefsStore() {
    }

    public static void setUserLockState(Context context, boolean on) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(USER_LOCK_STATE, on).apply();
    }
}
