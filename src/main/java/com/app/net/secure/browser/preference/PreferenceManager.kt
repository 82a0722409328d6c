/*
 * Reads and writes the user's settings in the private "settings" file. Each property getter reads
 * its key with a fixed default, and each setter writes with apply, which saves to disk
 * asynchronously.
 */
package com.app.net.secure.browser.preference

import android.content.Context

/**
 * The user's settings, kept in SharedPreferences.
 */
class PreferenceManager(context: Context) {

    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * 1 light, 2 dark; any other value keeps the manifest's theme.
     */
    var themeMode: Int
        get() = prefs.getInt("themeMode", 0)
        set(value) = prefs.edit().putInt("themeMode", value).apply()

    var useBlackStatusBar: Boolean
        get() = prefs.getBoolean("blackStatusBar", false)
        set(value) = prefs.edit().putBoolean("blackStatusBar", value).apply()

    var adBlockEnabled: Boolean
        get() = prefs.getBoolean("adBlock", false)
        set(value) = prefs.edit().putBoolean("adBlock", value).apply()

    /**
     * Here the caller supplies the default, and no code here writes this key.
     */
    fun getPortraitLayout(defaultValue: Boolean): Boolean = prefs.getBoolean("portraitLayout", defaultValue)
}
