/*
 * Locks the activity's right drawer closed when run. BrowserActivity posts it to the main handler
 * when the search box gains focus, and UnlockRightDrawerRunnable undoes it.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v4.widget.DrawerLayout;

import com.app.net.secure.browser.R;

final class LockRightDrawerRunnable implements Runnable {
    final BrowserActivity activity;

    LockRightDrawerRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * The right drawer stays shut and ignores swipes.
     */
    @Override
    public final void run() {
        ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, BrowserActivity.getRightDrawerView(this.activity));
    }
}
