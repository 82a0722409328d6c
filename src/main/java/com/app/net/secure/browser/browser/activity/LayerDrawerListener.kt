package com.app.net.secure.browser.browser.activity

import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.FrameLayout
import com.app.net.secure.browser.R

/**
 * Enables 'Layer Type Hardware' mode on the main and drawer frames while the drawer is
 * being dragged and disables it again once the drawer is idle.
 * param activity [BrowserActivity]
 */
class LayerDrawerListener internal constructor(private val activity: BrowserActivity) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    /**
     * During STATE_SETTLING neither branch runs, so layers enabled while dragging stay until the
     * drawer is idle. Both frames are looked up again on every change.
     */
    override fun onDrawerStateChanged(newState: Int) {
        if (newState == DrawerLayout.STATE_DRAGGING) {
            activity.findViewById<FrameLayout>(R.id.main_frame).setLayerType(View.LAYER_TYPE_HARDWARE, null)
            activity.findViewById<FrameLayout>(R.id.drawer_frame).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (newState == DrawerLayout.STATE_IDLE) {
            activity.findViewById<FrameLayout>(R.id.main_frame).setLayerType(View.LAYER_TYPE_NONE, null)
            activity.findViewById<FrameLayout>(R.id.drawer_frame).setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
