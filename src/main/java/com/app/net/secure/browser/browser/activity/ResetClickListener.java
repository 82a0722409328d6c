package com.app.net.secure.browser.browser.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final BottomMenuItem callback;

    ResetClickListener(BottomMenuItem resetDialogHolder) {
        this.callback = resetDialogHolder;
    }

    /**
     * Delegates to the holder's reset; the clicked view is not used.
     */
    @Override
    public final void onClick(View view) {
        this.callback.performClick();
    }
}
