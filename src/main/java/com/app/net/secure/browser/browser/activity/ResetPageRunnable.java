package com.app.net.secure.browser.browser.activity;

import kotlin.jvm.functions.Function0;

final class ResetPageRunnable implements Runnable {
    final BrowserActivity activity;

    ResetPageRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * Closes the drawers with no follow-up action to run afterwards.
     */
    @Override
    public final void run() {
        this.activity.closeDrawers((Function0) null);
    }
}
