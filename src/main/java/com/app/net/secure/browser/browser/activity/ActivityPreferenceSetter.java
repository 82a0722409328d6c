/*
 * Assigns a PreferenceManager directly into the preferences field of a ThemableBrowserActivity,
 * from code outside that activity class.
 */
package com.app.net.secure.browser.browser.activity;

import com.app.net.secure.browser.preference.PreferenceManager;

public final class ActivityPreferenceSetter {
    public static void setPreferences(ThemableBrowserActivity themableBrowserActivity, PreferenceManager preferenceManager) {
        themableBrowserActivity.preferences = preferenceManager;
    }
}
