package com.app.net.secure.browser.browser.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final ResetDialogHolder callback;

    ResetClickListener(ResetDialogHolder resetDialogHolder) {
        this.callback = resetDialogHolder;
    }

    /**
     * Delegates to the holder's reset; the clicked view is not used.
     */
    @Override
    public final void onClick(View view) {
        this.callback.reset();
    }
}
