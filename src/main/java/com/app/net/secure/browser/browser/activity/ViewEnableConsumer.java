package com.app.net.secure.browser.browser.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

final class ViewEnableConsumer<T> implements Consumer<Boolean> {
    final BottomMenuItem$Companion$getMenuItems$$inlined$apply$lambda$10 menuItem;
    final View view;

    ViewEnableConsumer(BottomMenuItem$Companion$getMenuItems$$inlined$apply$lambda$10 lambda, View view) {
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
