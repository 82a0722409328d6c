/*
 * Adapts a Kotlin no-argument function into a dialog click listener, so that a dialog button can
 * run that function; the function's return value is discarded.
 */
package com.app.net.secure.browser.browser.activity;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Function0 callback;

    ConfirmClickListener(Function0 callback) {
        this.callback = callback;
    }

    /**
     * Runs the callback whichever button was clicked.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.invoke();
    }
}
