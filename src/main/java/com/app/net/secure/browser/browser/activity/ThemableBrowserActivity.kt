package com.app.net.secure.browser.browser.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.app.net.secure.browser.BrowserApp
import com.app.net.secure.browser.R
import com.app.net.secure.browser.preference.PreferenceManager
import com.app.net.secure.browser.util.ThemeUtils
import javax.inject.Inject

/**
 * An extension of [AppCompatActivity] that allows the theme to be set from the
 * [com.app.net.secure.browser.preference.PreferenceManager].
 * Child activities should extend this instead of [AppCompatActivity] if they want to use the
 * themes specified by the manager. This also handles the status bar color for Lollipop and newer.
 */
abstract class ThemableBrowserActivity : AppCompatActivity() {

    /**
     * Theme captured at creation; onResume compares the stored preference values against this and
     * portraitLayout to decide whether to restart.
     */
    private var themeMode: Int = 0
    private var portraitLayout: Boolean = false
    private var needsRefresh: Boolean = false

    @Inject
    protected lateinit var preferences: PreferenceManager

    protected val isTablet: Boolean
        get() = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE

    protected open fun onWindowFocusReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        BrowserApp.appComponent.inject(this)
        themeMode = preferences.themeMode
        // Defaults to portrait layout on phones and not on extra-large (tablet) screens.
        portraitLayout = preferences.getPortraitLayout(!this.isTablet)

        // Any value other than 1 or 2 keeps the theme declared in the manifest.
        if (themeMode == 1) {
            this.setTheme(R.style.Theme_App_Light)
        } else if (themeMode == 2) {
            this.setTheme(R.style.Theme_App_Dark)
        }
        // setTheme has to run before super.onCreate so that views created from here on use the
        // chosen theme.
        super.onCreate(savedInstanceState)

        this.applyStatusBarColor()
    }

    override fun onResume() {
        super.onResume()
        this.applyStatusBarColor()
        // Arms a single onWindowFocusReady call for the next time the window gains focus.
        needsRefresh = true

        val newThemeMode = preferences.themeMode
        val newPortraitLayout = preferences.getPortraitLayout(!this.isTablet)

        // Need to restart to properly apply theme
        if (themeMode != newThemeMode || portraitLayout != newPortraitLayout) {
            restartActivity()
        }
    }

    /**
     * javaClass is the runtime subclass, so the same concrete activity is relaunched.
     */
    protected fun restartActivity() {
        finish()
        startActivity(Intent(this, javaClass))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && needsRefresh) {
            needsRefresh = false
            this.onWindowFocusReady()
        }
    }

    /**
     * Apply the color our status bar should be based on the current theme.
     */
    private fun applyStatusBarColor() {
        // set the color of the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.statusBarColor only exists from Lollipop on, hence the SDK check.
            if (preferences.useBlackStatusBar) {
                window.statusBarColor = Color.BLACK
            } else {
                window.statusBarColor = ThemeUtils.getPrimaryColorDark(this)
            }
        }
    }

}
