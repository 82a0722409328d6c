package com.app.net.secure.browser.browser.activity;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Function0 callback;

    ConfirmClickListener(Function0 function0) {
        this.callback = function0;
    }

    /**
     * Runs the callback for any button; the button index i is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
