/*
 * When run, asks the BrowserActivity it holds to close its drawers, passing null as the
 * closeDrawers argument.
 */
package com.app.net.secure.browser.browser.activity;

final class CloseDrawersRunnable implements Runnable {
    final BrowserActivity activity;

    CloseDrawersRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void run() {
        this.activity.closeDrawers(null);
    }
}
