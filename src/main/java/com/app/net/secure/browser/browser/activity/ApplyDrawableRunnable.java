package com.app.net.secure.browser.browser.activity;

import android.graphics.drawable.Drawable;

final class ApplyDrawableRunnable implements Runnable {
    final ColorTransitionAnimation animation;

    ApplyDrawableRunnable(ColorTransitionAnimation colorTransitionAnimation) {
        this.animation = colorTransitionAnimation;
    }

    /**
     * Replaces the window background with the activity's background drawable as read when this
     * runs.
     */
    @Override
    public final void run() {
        this.animation.window.setBackgroundDrawable((Drawable) BrowserActivity.getBackgroundDrawable(this.animation.listener.activity));
    }
}
