/*
 * When run, shows the tab at the tabs manager's current position again, reading both the position
 * and the tab from the same manager.
 */
package com.app.net.secure.browser.browser.activity;

final class RestoreTabRunnable implements Runnable {
    final BrowserActivity activity;

    RestoreTabRunnable(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void run() {
        this.activity.showTab(this.activity.getTabsManager().getTabAt(this.activity.getTabsManager().getCurrentPosition()));
    }
}
