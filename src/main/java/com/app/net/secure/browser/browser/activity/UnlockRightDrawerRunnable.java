/*
 * Unlocks the right drawer when run. BrowserActivity posts it when the search box loses focus,
 * reversing LockRightDrawerRunnable; it finds the drawer layout through the activity's view cache.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v4.widget.DrawerLayout;

import com.app.net.secure.browser.R;

final class UnlockRightDrawerRunnable implements Runnable {
    final BrowserActivity activity;

    UnlockRightDrawerRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * The right drawer can be swiped open again.
     */
    @Override
    public final void run() {
        ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, BrowserActivity.getRightDrawerView(this.activity));
    }
}
