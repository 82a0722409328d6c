/*
 * Shows the lock-open tips layout, connects its open button to LockOpenClickListener and its close
 * button to CloseClickListener, and logs one analytics event each time the activity is created.
 */
package com.app.net.secure.browser.browser.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.net.secure.browser.R;
import com.hello.ads.external.common.AnalyticsLogger;

public class LockOpenTipsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_open_tips);
        findViewById(R.id.btn_open_charge).setOnClickListener(new LockOpenClickListener(this));
        findViewById(R.id.ib_close_tips).setOnClickListener(new CloseClickListener(this));
        AnalyticsLogger.logEvent("activity_count_lock_open");
    }
}
