package com.app.net.secure.browser.browser.activity

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import com.app.net.secure.browser.R

/**
 * Slides the toolbar layout into view and adjusts the bottom padding of the main layout.
 * param activity [BrowserActivity]
 * param mMaxHeight maximum animation Y delta
 */
class HeightAnimation internal constructor(private val activity: BrowserActivity, private val mMaxHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With mMaxHeight 100 and interpolatedTime 0.25, newHeight is 25, so translationY and
        // bottom padding are -75. At 1.0 both reach 0.
        val newHeight = interpolatedTime * mMaxHeight
        activity.findViewById<LinearLayout>(R.id.toolbar_layout).translationY = (newHeight - mMaxHeight)
        activity.findViewById<LinearLayout>(R.id.ui_layout).setPadding(0, 0, 0, (newHeight - mMaxHeight).toInt())
        activity.updateToolbarHeight(newHeight)
    }
}
