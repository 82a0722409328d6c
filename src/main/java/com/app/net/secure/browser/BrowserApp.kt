/*
 * Builds one AppComponent around a new PreferenceManager when the application starts and keeps it
 * in a companion field. Activities pass themselves to inject, which hands them, with that manager,
 * to ActivityPreferenceSetter.
 */
package com.app.net.secure.browser

import android.app.Application
import com.app.net.secure.browser.browser.activity.ActivityPreferenceSetter
import com.app.net.secure.browser.browser.activity.ThemableBrowserActivity
import com.app.net.secure.browser.preference.PreferenceManager

class BrowserApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponent(PreferenceManager(this))
    }

    companion object {
        /**
         * Reading it before onCreate has run throws.
         */
        lateinit var appComponent: AppComponent
    }
}

/**
 * Hands the app's single instances to the classes that take them with @Inject.
 */
class AppComponent(private val preferenceManager: PreferenceManager) {

    fun inject(activity: ThemableBrowserActivity) {
        ActivityPreferenceSetter.setPreferences(activity, preferenceManager)
    }
}
