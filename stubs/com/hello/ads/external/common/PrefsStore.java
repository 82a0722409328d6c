/*
 * Stand-in for the ad SDK's preference store, which no registry serves: keeps the user's lock
 * choice in SharedPreferences.
 */
package com.hello.ads.external.common;

import android.content.Context;

public final class PrefsStore {
    private PrefsStore() {
    }

    public static void setUserLockState(Context context, boolean on) {
        context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE).edit().putBoolean("user_lock_state", on).apply();
    }
}
