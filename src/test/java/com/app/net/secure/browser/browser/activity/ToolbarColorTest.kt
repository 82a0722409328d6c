/*
 * Checks how the UI colour follows a tab's favicon. toolbarColorForIcon sets the theme mode, hands
 * the current tab's WebChromeClient a 16×16 bitmap of one colour, and waits for currentUiColor to
 * change. It then requires the toolbar background, status bar, currentUiColor and the shared
 * background drawable to agree. NATIVE graphics mode gives real bitmap pixels.
 */
package com.app.net.secure.browser.browser.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.app.net.secure.browser.R
import com.app.net.secure.browser.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolbarColorTest {

    /** The toolbar's colour after the current tab receives an icon of one solid [color]. */
    private fun toolbarColorForIcon(themeMode: Int, color: Int): Int {
        PreferenceManager(RuntimeEnvironment.getApplication()).themeMode = themeMode
        val activity = browser().get()
        val tab = activity.tabsManager.currentTab!!
        val icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val before = activity.currentUiColor
        shadowOf(tab).webChromeClient.onReceivedIcon(tab, icon)
        // The colour is worked out off the main thread and delivered through the looper, so
        // waitFor polls; idle(500) then lets the colour transition end.
        waitFor { activity.currentUiColor != before }
        idle(500)
        val toolbarColor = (activity.view(R.id.toolbar_layout).background as ColorDrawable).color
        assertEquals(toolbarColor, activity.window.statusBarColor)
        assertEquals(toolbarColor, activity.currentUiColor)
        assertEquals(toolbarColor, BrowserActivity.getBackgroundDrawable(activity).color)
        return toolbarColor
    }

    @Test
    fun themedModeTakesTheIconColourAndDarkThemeMixesIt() {
        assertEquals(0xFF2060E0.toInt(), toolbarColorForIcon(1, 0xFF2060E0.toInt()))
        // mixed with the dark theme's colorPrimary #37474F at weight 0.25
        assertEquals(0xFF2559BB.toInt(), toolbarColorForIcon(2, 0xFF2060E0.toInt()))
    }

    @Test
    fun tooDarkIconIsMixedInThemedMode() {
        // mixed with the light theme's colorPrimary #1976D2 at weight 0.25
        assertEquals(0xFF122F4C.toInt(), toolbarColorForIcon(1, Color.rgb(0x10, 0x18, 0x20)))
    }
}
