/*
 * Closes the lock tips screen: any click on the view it is attached to finishes the
 * LockOpenTipsActivity it holds.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final LockOpenTipsActivity activity;

    CloseClickListener(LockOpenTipsActivity lockOpenTipsActivity) {
        this.activity = lockOpenTipsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
