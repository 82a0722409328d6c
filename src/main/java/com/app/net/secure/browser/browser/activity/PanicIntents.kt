package com.app.net.secure.browser.browser.activity

import android.content.Intent

/**
 * Helper for recognizing panic trigger intents.
 */
object PanicIntents {
    /**
     * A null intent or any other action returns false. The action must match exactly.
     */
    @JvmStatic
    fun isPanicIntent(i: Intent?): Boolean =
            i != null && "info.guardianproject.panic.action.TRIGGER" == i.action
}
