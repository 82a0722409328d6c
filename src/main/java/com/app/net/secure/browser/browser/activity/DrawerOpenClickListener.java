/*
 * On click, opens the left drawer; it looks up the DrawerLayout through the activity's view cache
 * and gets the drawer view from BrowserActivity.getLeftDrawerView.
 */
package com.app.net.secure.browser.browser.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.app.net.secure.browser.R;

final class DrawerOpenClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    DrawerOpenClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).openDrawer(BrowserActivity.getLeftDrawerView(this.activity));
    }
}
