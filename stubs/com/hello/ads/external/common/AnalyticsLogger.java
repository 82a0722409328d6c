/*
 * Stand-in for the ad SDK's analytics logger, which no registry serves: writes each event to the
 * log instead of sending it.
 */
package com.hello.ads.external.common;

import android.util.Log;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String event) {
        Log.i("AnalyticsLogger", event);
    }
}
