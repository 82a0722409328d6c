package com.app.net.secure.browser.browser.activity;

import com.app.net.secure.browser.dialog.LightningDialogBuilder;

public final class NewTabOrdinalMap {
    /**
     * Indexed by enum ordinal and filled at class load, so reordering NewTab constants stays
     * consistent; unlisted constants map to 0.
     */
    public static final int[] $SwitchMap$com$app$net$secure$browser$dialog$LightningDialogBuilder$NewTab = new int[LightningDialogBuilder.NewTab.values().length];

    static {
        $SwitchMap$com$app$net$secure$browser$dialog$LightningDialogBuilder$NewTab[LightningDialogBuilder.NewTab.FOREGROUND.ordinal()] = 1;
        $SwitchMap$com$app$net$secure$browser$dialog$LightningDialogBuilder$NewTab[LightningDialogBuilder.NewTab.BACKGROUND.ordinal()] = 2;
        $SwitchMap$com$app$net$secure$browser$dialog$LightningDialogBuilder$NewTab[LightningDialogBuilder.NewTab.INCOGNITO.ordinal()] = 3;
    }
}
