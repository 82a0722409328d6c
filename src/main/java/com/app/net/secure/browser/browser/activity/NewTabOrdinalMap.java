/*
 * Lookup table indexed by LightningDialogBuilder.NewTab ordinal, where FOREGROUND, BACKGROUND and
 * INCOGNITO map to 1, 2 and 3, and any other constant stays 0.
 */
package com.app.net.secure.browser.browser.activity;

import com.app.net.secure.browser.dialog.LightningDialogBuilder;

public final class NewTabOrdinalMap {
    public static final int[] BY_ORDINAL = new int[LightningDialogBuilder.NewTab.values().length];

    static {
        BY_ORDINAL[LightningDialogBuilder.NewTab.FOREGROUND.ordinal()] = 1;
        BY_ORDINAL[LightningDialogBuilder.NewTab.BACKGROUND.ordinal()] = 2;
        BY_ORDINAL[LightningDialogBuilder.NewTab.INCOGNITO.ordinal()] = 3;
    }
}
