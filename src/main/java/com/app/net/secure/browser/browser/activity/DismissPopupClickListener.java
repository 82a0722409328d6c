/*
 * Dismisses the activity's menu popup on click, reaching the activity through its MenuPopupHolder.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupClickListener implements View.OnClickListener {
    final MenuPopupHolder host;

    DismissPopupClickListener(MenuPopupHolder menuPopupHolder) {
        this.host = menuPopupHolder;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow window = this.host.activity.getMenuPopup();
        // getMenuPopup may return null, and in that case the click does nothing.
        if (window != null) {
            window.dismiss();
        }
    }
}
