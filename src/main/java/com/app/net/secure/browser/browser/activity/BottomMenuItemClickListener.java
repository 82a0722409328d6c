package com.app.net.secure.browser.browser.activity;

import android.view.View;

final class BottomMenuItemClickListener implements View.OnClickListener {
    final BottomMenuItem menuItem;

    BottomMenuItemClickListener(BottomMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /**
     * Runs the menu item's action; the clicked view is not used.
     */
    @Override
    public final void onClick(View view) {
        this.menuItem.performClick();
    }
}
