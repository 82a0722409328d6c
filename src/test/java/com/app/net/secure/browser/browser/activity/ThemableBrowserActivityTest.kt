/*
 * Checks theme handling seen through BrowserActivity. Preference values written before browser()
 * choose the palette and status bar colour at creation. A themeMode change seen on resume finishes
 * the activity and starts a new BrowserActivity. The toolbar slide-in runs only once after the
 * window gains focus. The preferences object writes the application's stored settings, which each
 * new activity reads.
 */
package com.app.net.secure.browser.browser.activity

import android.graphics.Color
import com.app.net.secure.browser.R
import com.app.net.secure.browser.preference.PreferenceManager
import com.app.net.secure.browser.util.ThemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemableBrowserActivityTest {

    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())

    @Test
    fun darkThemeColoursTheStatusBarAndAThemeChangeRestarts() {
        // The mode is read at creation, so it is set before browser(); the expected values are
        // this palette's primary and status bar colours.
        preferences.themeMode = 2
        val controller = browser()
        val activity = controller.get()
        assertEquals(Color.parseColor("#37474F"), ThemeUtils.getColor(activity, R.attr.colorPrimary))
        assertEquals(Color.parseColor("#263238"), activity.window.statusBarColor)
        preferences.themeMode = 1
        // After the stored mode changed, pause and resume make the activity finish and start a
        // fresh BrowserActivity.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun blackStatusBarPreferenceWins() {
        preferences.useBlackStatusBar = true
        assertEquals(Color.BLACK, browser().get().window.statusBarColor)
    }

    @Test
    fun toolbarSlidesInOnceWhenTheWindowIsReady() {
        val controller = browser()
        val activity = controller.get()
        // toolbarHeight stays 0 until the window gains focus; 500 ms of looper time lets the
        // slide-in reach the toolbar layout's height.
        assertEquals(0f, activity.toolbarHeight)
        controller.windowFocusChanged(true)
        idle(500)
        assertEquals(activity.view(R.id.toolbar_layout).height.toFloat(), activity.toolbarHeight)
        // After the height is reset to 0, a second focus gain does not run the slide-in again, so
        // it stays 0.
        activity.updateToolbarHeight(0f)
        controller.windowFocusChanged(true)
        idle(500)
        assertEquals(0f, activity.toolbarHeight)
    }
}
