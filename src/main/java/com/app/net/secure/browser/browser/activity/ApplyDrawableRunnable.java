/*
 * When run, sets the window held by a ColorTransitionAnimation to the background drawable that
 * BrowserActivity supplies for that animation listener's activity.
 */
package com.app.net.secure.browser.browser.activity;

final class ApplyDrawableRunnable implements Runnable {
    final ColorTransitionAnimation animation;

    ApplyDrawableRunnable(ColorTransitionAnimation colorTransitionAnimation) {
        this.animation = colorTransitionAnimation;
    }

    @Override
    public final void run() {
        this.animation.window.setBackgroundDrawable(BrowserActivity.getBackgroundDrawable(this.animation.listener.activity));
    }
}
