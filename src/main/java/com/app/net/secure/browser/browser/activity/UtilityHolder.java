/*
 * Empty class with no state; its byte constructor ignores its argument and delegates to the
 * private constructor.
 */
package com.app.net.secure.browser.browser.activity;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(byte b) {
        this();
    }
}
