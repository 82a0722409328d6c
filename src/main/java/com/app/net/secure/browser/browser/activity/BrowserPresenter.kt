package com.app.net.secure.browser.browser.activity

import com.app.net.secure.browser.browser.BrowserController
import com.app.net.secure.browser.view.MainHandler

/**
 * Carries out the browser screen's tab actions.
 */
class BrowserPresenter(private val activity: BrowserActivity) : BrowserController {

    fun loadUrlInCurrentView(url: String) {
        UrlConsumer(activity).accept(url)
    }

    /**
     * Makes the tab current, then shows it and closes the drawers.
     */
    override fun switchToTab(position: Int) {
        activity.tabsManager.currentPosition = position
        MainHandler.handler.post(RestoreTabRunnable(activity))
        MainHandler.handler.post(CloseDrawersRunnable(activity))
    }

    fun onAutoCompleteItemPressed() {
        activity.tabsManager.currentTab?.requestFocus()
    }
}
