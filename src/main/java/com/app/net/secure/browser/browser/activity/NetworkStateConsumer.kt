/*
 * Forwards each connection-state value from an RxJava stream to the tabs manager; a non-Boolean
 * value makes the cast throw.
 */
package com.app.net.secure.browser.browser.activity

import io.reactivex.functions.Consumer

internal class NetworkStateConsumer internal constructor(private val activity: BrowserActivity) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(o: Any) {
        val isConnected = o as Boolean
        activity.tabsManager.notifyConnectionStatus(isConnected)
    }
}
