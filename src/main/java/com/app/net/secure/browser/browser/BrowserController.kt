/*
 * Switches the browser to the tab at a given position.
 */
package com.app.net.secure.browser.browser

interface BrowserController {

    fun switchToTab(position: Int)
}
