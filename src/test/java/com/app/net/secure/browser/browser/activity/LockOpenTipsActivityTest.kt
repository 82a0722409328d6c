/*
 * Checks the three outcomes of the lock-tips screen's buttons. With overlay permission, the open
 * button stores user_lock_state as true in "ads_prefs" and finishes. Without the permission, it
 * starts the system overlay-permission screen and stores nothing. The close button only finishes.
 * lockChoice reads the same preference file the activity writes.
 */
package com.app.net.secure.browser.browser.activity

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.app.net.secure.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LockOpenTipsActivityTest {

    private val activity = Robolectric.buildActivity(LockOpenTipsActivity::class.java).setup().get()
    private val lockChoice get() = activity.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)

    @Test
    fun openWithThePermissionSavesTheLockChoiceAndCloses() {
        // This decides what the activity sees from Settings.canDrawOverlays, so it must be set
        // before the click.
        ShadowSettings.setCanDrawOverlays(true)
        activity.findViewById<View>(R.id.btn_open_charge).performClick()
        assertTrue(lockChoice.getBoolean("user_lock_state", false))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openWithoutThePermissionAsksForItAndSavesNothing() {
        ShadowSettings.setCanDrawOverlays(false)
        activity.findViewById<View>(R.id.btn_open_charge).performClick()
        val request = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.action)
        // The request's data names this app's own package, so the settings screen opens for this
        // app.
        assertEquals(Uri.parse("package:" + activity.packageName), request.data)
        assertFalse(lockChoice.contains("user_lock_state"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeOnlyCloses() {
        activity.findViewById<View>(R.id.ib_close_tips).performClick()
        assertFalse(lockChoice.contains("user_lock_state"))
        assertNull(shadowOf(activity.application).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
