/*
 * Holds only the NewTab enum, which has three constants.
 */
package com.app.net.secure.browser.dialog

class LightningDialogBuilder {

    enum class NewTab {
        FOREGROUND,
        BACKGROUND,
        INCOGNITO
    }
}
