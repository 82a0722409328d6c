/*
 * Enables the held view when the emitted Boolean is false and disables it when the Boolean is
 * true; a null Boolean throws while unboxing.
 */
package com.app.net.secure.browser.browser.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

final class ViewEnableConsumer implements Consumer<Boolean> {
    final BrowserActivity activity;
    final View view;

    ViewEnableConsumer(BrowserActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void accept(Boolean bool) {
        this.view.setEnabled(!bool);
    }
}
