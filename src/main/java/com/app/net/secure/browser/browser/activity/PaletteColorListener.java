/*
 * Once a Palette is generated, picks a UI color from it and animates the activity's UI layout from
 * the current UI color to that color over 300 ms. The picked color is mixed toward the given color
 * outside themed mode or when it is too dark. Both ends of the animation are blended with the
 * given color through BrowserActivity.blendColors.
 */
package com.app.net.secure.browser.browser.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.app.net.secure.browser.R;
import com.app.net.secure.browser.utils.ColorUtils;

final class PaletteColorListener implements Palette.PaletteAsyncListener {
    final BrowserActivity activity;
    final int color;
    final Drawable drawable;

    PaletteColorListener(BrowserActivity browserActivity, int color, Drawable drawable) {
        this.activity = browserActivity;
        this.color = color;
        this.drawable = drawable;
    }

    @Override
    public final void onGenerated(Palette palette) {
        // getDominantColor returns this.color when the palette has no dominant swatch, so
        // finalColor always holds a usable color.
        int finalColor = palette.getDominantColor(this.color);
        if (!BrowserActivity.isThemedMode(this.activity) || ColorUtils.isColorTooDark(finalColor)) {
            // A mix weight of 0.25 is passed; ColorUtils.mixTwoColors decides which of the two
            // colors that weight applies to.
            finalColor = ColorUtils.mixTwoColors(this.color, finalColor, 0.25F);
        }
        Window window = this.activity.getWindow();
        if (!BrowserActivity.isThemedMode(this.activity)) {
            // Opaque black is the window background only outside themed mode.
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        int startColor = BrowserActivity.blendColors(this.activity, BrowserActivity.getCurrentUiColor(this.activity), this.color);
        int endColor = BrowserActivity.blendColors(this.activity, finalColor, this.color);
        // The animation keeps this listener, the window and both colors; ApplyDrawableRunnable
        // later reads window and listener.activity back from it.
        Animation colorAnimation = new ColorTransitionAnimation(this, finalColor, window, startColor, endColor);
        colorAnimation.setDuration(300L);
        ((LinearLayout) this.activity.findCachedViewById(R.id.ui_layout)).startAnimation(colorAnimation);
    }
}
