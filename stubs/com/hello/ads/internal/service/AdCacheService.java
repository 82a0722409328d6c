/*
 * Stand-in for the ad SDK's ad cache service, which no registry serves: refreshAd shows a plain
 * placeholder ad, a solid box with the word "Ad", in the container it is given. It fetches nothing.
 */
package com.hello.ads.internal.service;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdCacheService {
    private AdCacheService() {
    }

    public static void refreshAd(int slot, FrameLayout container) {
        if (container == null) {
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF546E7A);
        int height = (int) (96 * container.getResources().getDisplayMetrics().density);
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
