/*
 * Mutable holder for one string; isEmpty checks only for a null value, not for zero length.
 */
package com.app.net.secure.browser.browser.model;

public final class TextHolder {
    private String value;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    public final boolean isEmpty() {
        return this.value == null;
    }
}
