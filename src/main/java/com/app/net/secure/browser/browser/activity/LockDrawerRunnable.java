package com.app.net.secure.browser.browser.activity;

import android.support.v4.widget.DrawerLayout;

import com.app.net.secure.browser.R;

final class LockDrawerRunnable implements Runnable {
    final BrowserActivity activity;

    LockDrawerRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * Lock mode 1 is LOCK_MODE_LOCKED_CLOSED: the right drawer stays shut and ignores swipes.
     */
    @Override
    public final void run() {
        ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).setDrawerLockMode(1, BrowserActivity.getRightDrawerView(this.activity));
    }
}
