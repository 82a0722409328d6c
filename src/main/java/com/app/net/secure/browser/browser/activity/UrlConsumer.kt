/*
 * Loads each URL emitted by an RxJava stream into the current tab. The URL is dropped when no tab
 * is current.
 */
package com.app.net.secure.browser.browser.activity

import io.reactivex.functions.Consumer

internal class UrlConsumer internal constructor(private val activity: BrowserActivity) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(o: Any) {
        val url = o as String
        val currentWebView = activity.tabsManager.currentTab
        if (currentWebView != null) {
            currentWebView.loadUrl(url)
        }
    }
}
