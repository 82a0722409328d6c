/*
 * Stops the activity's two drawers from being open at the same time: opening one locks the other
 * closed, and closing one unlocks the other. The primary drawer is unlocked again only if the
 * activity's shouldUnlockPrimaryDrawer is true when the secondary drawer closes.
 */
package com.app.net.secure.browser.browser.activity

import android.support.v4.widget.DrawerLayout
import android.view.View
import com.app.net.secure.browser.R

/**
 * Use to set drawer lock state when drawer open/closed
 * param activity [BrowserActivity]
 */
internal class DrawerLockListener(private val activity: BrowserActivity) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // Any drawer other than primaryDrawer is treated as the secondary drawer.
        if (drawerView == activity.primaryDrawer) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.secondaryDrawer)
        } else {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.primaryDrawer)
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        if (drawerView == activity.primaryDrawer) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.secondaryDrawer)
        } else if (activity.shouldUnlockPrimaryDrawer) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.primaryDrawer)
        }
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
