/*
 * Describes one bottom menu entry as an icon resource, a title resource and two callbacks, and
 * builds the browser's list of twelve entries. BottomMenuAdapter shows the list in order and calls
 * applyLayout on each newly inflated row; performClick and applyLayout simply invoke the stored
 * lambdas, which call back into BrowserActivity. Only the add-bookmark entry supplies a layout
 * callback, and every other entry keeps the empty default.
 */
package com.app.net.secure.browser.browser.activity

import android.view.View
import com.app.net.secure.browser.R

/**
 * onLayout defaults to an empty lambda, so an entry needs only an icon, a title and a click
 * action.
 */
class BottomMenuItem(val iconRes: Int,
                     val titleRes: Int,
                     private val onClick: () -> Unit,
                     private val onLayout: (View) -> Unit = {}) {

    fun performClick() {
        onClick.invoke()
    }

    fun applyLayout(view: View) {
        onLayout.invoke(view)
    }

    companion object {
        /**
         * Returns a new list on each call, in display order; every lambda holds a reference to
         * browserActivity.
         */
        fun getMenuItems(browserActivity: BrowserActivity): List<BottomMenuItem> =
                ArrayList<BottomMenuItem>().apply {
                    add(BottomMenuItem(R.drawable.ic_add_24dp, R.string.newTabLabel, {
                        browserActivity.newTabButtonClicked()
                    }))
                    add(BottomMenuItem(R.drawable.ic_bookmark_24dp, R.string.action_bookmarks, {
                        browserActivity.clickBookmarkButton()
                    }))
                    add(BottomMenuItem(R.drawable.ic_download2, R.string.action_downloads, {
                        browserActivity.clickDownloadButton()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_page, R.string.tabs, {
                        browserActivity.clickTabsButton()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_forward, R.string.action_forward, {
                        browserActivity.clickForward()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_back, R.string.action_back, {
                        browserActivity.clickBack()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_refresh, R.string.action_reload, {
                        browserActivity.clickReloadButton()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_share, R.string.action_share, {
                        browserActivity.clickShareButton()
                    }))
                    // The second lambda passes the inflated row to updateBookmarkIcon each time
                    // this entry's row is built.
                    add(BottomMenuItem(R.drawable.ic_action_star, R.string.action_add_bookmark, {
                        browserActivity.clickAddBookmarkButton()
                    }, { view ->
                        browserActivity.updateBookmarkIcon(view)
                    }))
                    add(BottomMenuItem(R.drawable.ic_block, R.string.adblock_title, {
                        browserActivity.clickBlockAdsButton()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_search, R.string.action_find, {
                        browserActivity.clickFindInPage()
                    }))
                    add(BottomMenuItem(R.drawable.ic_action_desktop, R.string.action_desktop_site, {
                        browserActivity.clickOnDesktopMode()
                    }))
                }
    }
}
