package com.app.net.secure.browser.browser.activity

import android.widget.FrameLayout
import com.app.net.secure.browser.R
import com.hello.ads.internal.service.AdCacheService

/**
 * Refreshes the ad while it is shown and reschedules itself every 3 seconds.
 */
class AdRefreshRunnable internal constructor(private val activity: BrowserActivity) : Runnable {

    override fun run() {
        // Refreshes only while the ad layout is the first child of the content frame.
        if (activity.findViewById<FrameLayout>(R.id.content_frame).getChildAt(0) == activity.adLayout) {
            AdCacheService.refreshAd(1, activity.adContainer)
        }

        // Reschedules every 3000 ms even when nothing was refreshed; it stops only if adContainer
        // is null.
        activity.adContainer?.postDelayed(this, 3000L)
    }
}
