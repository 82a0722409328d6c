/*
 * Forwards any click on its view to the BrowserActivity's onRightActionClick handler, no matter
 * which view was clicked.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.View;

final class RightActionClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    RightActionClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onRightActionClick();
    }
}
