package com.app.net.secure.browser.browser.activity

import com.app.net.secure.browser.view.BrowserWebView

/**
 * The open tabs, in the order they were opened, and which of them is current.
 */
class TabsManager {

    private val tabs = ArrayList<BrowserWebView>()

    var currentPosition = 0

    val currentTab: BrowserWebView?
        get() = tabs.getOrNull(currentPosition)

    fun getAllTabs(): List<BrowserWebView> = tabs

    fun getTabAt(position: Int): BrowserWebView? = tabs.getOrNull(position)

    /**
     * Returns the new tab's position.
     */
    fun add(tab: BrowserWebView): Int {
        tabs.add(tab)
        return tabs.size - 1
    }

    fun closeAll() {
        tabs.forEach { it.destroy() }
        tabs.clear()
        currentPosition = 0
    }

    fun notifyConnectionStatus(isConnected: Boolean) {
        tabs.forEach { it.setNetworkAvailable(isConnected) }
    }
}
