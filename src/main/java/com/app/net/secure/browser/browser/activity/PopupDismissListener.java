/*
 * When the menu popup is dismissed, posts a DelayedTagRunnable to the main handler, so the menu
 * icon is retagged 200 ms later rather than at once.
 */
package com.app.net.secure.browser.browser.activity;

import android.widget.PopupWindow;

import com.app.net.secure.browser.view.MainHandler;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MenuPopupHolder host;

    PopupDismissListener(MenuPopupHolder menuPopupHolder) {
        this.host = menuPopupHolder;
    }

    @Override
    public final void onDismiss() {
        MainHandler.handler.postDelayed(new DelayedTagRunnable(this), 200L);
    }
}
