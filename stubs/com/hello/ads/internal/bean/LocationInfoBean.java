/*
 * Stand-in for the ad SDK's location bean, which no registry serves: answers the country of the
 * device's locale.
 */
package com.hello.ads.internal.bean;

import android.content.Context;

public final class LocationInfoBean {
    private final Context context;

    public LocationInfoBean(Context context) {
        this.context = context;
    }

    public String getCountry() {
        return this.context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
