package com.app.net.secure.browser.browser.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

final class ViewEnableConsumer<T> implements Consumer<Boolean> {
    final BrowserActivity menuItem;
    final View view;

    ViewEnableConsumer(BrowserActivity lambda, View view) {
        this.menuItem = lambda;
        this.view = view;
    }

    /**
     * true disables the view; a null Boolean throws NullPointerException when unboxed.
     */
    @Override
    public final void accept(Boolean bool) {
        this.view.setEnabled(!bool);
    }
}
