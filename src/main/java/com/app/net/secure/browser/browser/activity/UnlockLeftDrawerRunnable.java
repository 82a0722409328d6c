/*
 * Unlocks the activity's left drawer when run. BrowserActivity posts it to the main handler when
 * the search box loses focus, undoing the lock set when the box gained focus.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v4.widget.DrawerLayout;

import com.app.net.secure.browser.R;

final class UnlockLeftDrawerRunnable implements Runnable {
    final BrowserActivity activity;

    UnlockLeftDrawerRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * The left drawer can be swiped open again.
     */
    @Override
    public final void run() {
        ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, BrowserActivity.getLeftDrawerView(this.activity));
    }
}
