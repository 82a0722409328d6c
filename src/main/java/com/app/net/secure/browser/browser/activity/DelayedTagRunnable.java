/*
 * When run, tags the menu icon view of the activity reached through its PopupDismissListener with
 * the Integer 1, looking the view up through the activity's view cache.
 */
package com.app.net.secure.browser.browser.activity;

import android.widget.ImageView;

import com.app.net.secure.browser.R;

final class DelayedTagRunnable implements Runnable {
    final PopupDismissListener parent;

    DelayedTagRunnable(PopupDismissListener popupDismissListener) {
        this.parent = popupDismissListener;
    }

    @Override
    public final void run() {
        ((ImageView) this.parent.host.activity.findCachedViewById(R.id.menu_icon)).setTag(Integer.valueOf(1));
    }
}
