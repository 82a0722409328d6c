/*
 * Fades the toolbar colour over an animation. Each frame mixes endColor into startColor by the
 * progress and paints toolbar_layout, the activity's shared background drawable and the window's
 * status bar with that colour. On reaching the end it stores finalColor as the current UI colour
 * and posts ApplyDrawableRunnable, which receives this animation, on the decor view.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.app.net.secure.browser.R;
import com.app.net.secure.browser.utils.ColorUtils;

final class ColorTransitionAnimation extends Animation {
    final PaletteColorListener listener;
    final int finalColor;
    final Window window;
    final int startColor;
    final int endColor;

    ColorTransitionAnimation(PaletteColorListener paletteColorListener, int finalColor, Window window, int startColor, int endColor) {
        this.listener = paletteColorListener;
        this.finalColor = finalColor;
        this.window = window;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Moves the toolbar, the background drawable and the status bar from startColor to endColor;
     * at the end finalColor becomes the current UI colour and the window takes the drawable.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        BrowserActivity activity = this.listener.activity;
        // At progress 0 the mix is startColor and at 1 it is endColor, both made opaque; halfway,
        // a red of 0 going to 200 gives 100.
        int color = ColorUtils.mixTwoColors(this.endColor, this.startColor, interpolatedTime);
        activity.findCachedViewById(R.id.toolbar_layout).setBackgroundColor(color);
        BrowserActivity.getBackgroundDrawable(activity).setColor(color);
        this.window.setStatusBarColor(color);
        if (interpolatedTime >= 1F) {
            activity.setCurrentUiColor(this.finalColor);
            this.window.getDecorView().post(new ApplyDrawableRunnable(this));
        }
    }
}
