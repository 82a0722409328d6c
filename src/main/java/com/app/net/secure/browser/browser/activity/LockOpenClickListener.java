/*
 * Handles the button that turns the lock feature on. If the permission is granted, it stores the
 * user's lock state as on and logs an analytics event; otherwise it requests the permission. In
 * both cases the tips activity is then finished.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.View;

import com.app.net.secure.browser.lock.manager.LockManager;
import com.hello.ads.external.common.PrefsStore;
import com.hello.ads.internal.bean.LocationInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class LockOpenClickListener implements View.OnClickListener {
    final LockOpenTipsActivity activity;

    LockOpenClickListener(LockOpenTipsActivity lockOpenTipsActivity) {
        this.activity = lockOpenTipsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The returned instance is discarded, because hasPermission on the next line is called
        // statically.
        LockManager.getInstance();
        if (LockManager.hasPermission(view.getContext())) {
            PrefsStore.setUserLockState(this.activity.getApplicationContext(), true);
            HashMap<String, String> hashMap = new HashMap<>();
            // The event carries the country from a LocationInfoBean built on the view's context,
            // plus a fixed boost_charging value of "true".
            hashMap.put("country", new LocationInfoBean(view.getContext()).getCountry());
            hashMap.put("boost_charging", "true");
            MobclickAgent.onEvent(view.getContext(), "activity_action_open_lock", hashMap);
        } else {
            LockManager.getInstance().requestPermission(view.getContext());
        }
        // This runs on both branches, so the screen closes even when the permission was only
        // requested and not yet granted.
        this.activity.finish();
    }
}
