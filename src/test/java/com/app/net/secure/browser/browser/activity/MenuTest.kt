/*
 * Exercises each row of the browser's overflow menu. A test opens the popup from the menu icon,
 * clicks the row whose title matches a string resource, then checks the effect on tabs, drawers,
 * the current WebView, started intents or saved bookmarks. click builds every adapter row to find
 * the match, so exactly one row may carry that title. It then runs 200 ms of looper time so the
 * row's posted work has happened. blocked asks the current tab's WebViewClient to intercept a
 * sub-resource GET.
 */
package com.app.net.secure.browser.browser.activity

import android.content.Intent
import android.os.Environment
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.app.net.secure.browser.R
import com.app.net.secure.browser.utils.UrlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val activity = browser().get()
    private val tab get() = activity.tabsManager.currentTab!!
    private val drawers get() = activity.view(R.id.drawer_layout) as DrawerLayout

    /** Opens the menu from its icon and clicks the row titled [title]; returns the row. */
    private fun click(title: Int): View {
        // Each call reopens the popup, so successive click calls do not depend on one another; the
        // popup's content is a group whose first child is the menu list.
        activity.view(R.id.menu_icon).performClick()
        val list = (activity.menuPopup!!.contentView as ViewGroup).getChildAt(0) as ListView
        // Rows are built from the adapter, not found on screen, so performClick runs the row's own
        // listener; single fails on zero or several matching titles.
        val row = (0 until list.count).map { list.adapter.getView(it, null, list) }
                .single { it.findViewById<TextView>(R.id.title).text == activity.getString(title) }
        row.performClick()
        // The row must dismiss the popup before its action is checked.
        assertFalse(activity.menuPopup!!.isShowing)
        idle(200)
        return row
    }

    /**
     * A null response lets the request through; any non-null response means the client replaced
     * it, which counts as blocked here.
     */
    private fun blocked(url: String) = tab.webViewClient.shouldInterceptRequest(tab, object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }) != null

    @Test
    fun newTabOpensABlankTabAndShowsIt() {
        activity.searchTheWeb("example.com")
        // A page is loaded in tab 0, so new tab adds tab 1, makes it current and shows the home ad
        // layout in the content frame.
        click(R.string.newTabLabel)
        assertEquals(2, activity.tabsManager.getAllTabs().size)
        assertEquals(1, activity.tabsManager.currentPosition)
        assertSame(activity.adLayout, (activity.view(R.id.content_frame) as ViewGroup).getChildAt(0))
    }

    @Test
    fun bookmarksAndTabsRowsOpenTheirDrawers() {
        click(R.string.action_bookmarks)
        activity.frames()
        assertTrue(drawers.isDrawerOpen(Gravity.END))
        drawers.closeDrawers()
        activity.frames()
        click(R.string.tabs)
        activity.frames()
        assertTrue(drawers.isDrawerOpen(Gravity.START))
    }

    @Test
    fun downloadsPageListsTheFilesAndReusesItsTab() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        // A file written to the public downloads folder should appear in the generated downloads
        // page in filesDir.
        File(downloads, "report.pdf").writeText("x")
        click(R.string.action_downloads)
        assertTrue(UrlUtils.isSpecialUrl(tab.url))
        assertTrue(File(activity.filesDir, UrlUtils.DOWNLOADS_PAGE).readText().contains("report.pdf"))
        click(R.string.newTabLabel)
        click(R.string.action_downloads)
        // After downloads is chosen again from the new blank tab, there are three tabs and
        // position 1 is current.
        assertEquals(3, activity.tabsManager.getAllTabs().size)
        assertEquals(1, activity.tabsManager.currentPosition)
        // Accepting a URL while the downloads page is current adds a tab, raising the count to
        // four, rather than replacing the page.
        TabUrlConsumer(activity).accept("https://example.com")
        assertEquals(4, activity.tabsManager.getAllTabs().size)
    }

    @Test
    fun forwardBackAndReloadDriveTheCurrentTab() {
        // Two history entries leave the shadow WebView at the second one, with one back entry;
        // back enables forward, and forward returns to the end.
        shadowOf(tab).pushEntryToHistory("https://a.example")
        shadowOf(tab).pushEntryToHistory("https://b.example")
        click(R.string.action_back)
        assertTrue(tab.canGoForward())
        click(R.string.action_forward)
        assertFalse(tab.canGoForward())
        click(R.string.action_reload)
        assertEquals(1, shadowOf(tab).reloadInvocations)
    }

    @Test
    fun shareSendsThePageUrl() {
        activity.searchTheWeb("example.com")
        click(R.string.action_share)
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the current page URL as
        // its text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://example.com", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun addBookmarkSavesThePageAndThenDisablesItsRow() {
        activity.searchTheWeb("example.com")
        // The returned row was built when the menu opened, so it shows the state before the click:
        // enabled at first, disabled once reopened after the save. Both parts of the saved pair
        // equal the URL here.
        assertTrue(click(R.string.action_add_bookmark).isEnabled)
        assertEquals(listOf("https://example.com" to "https://example.com"), activity.getBookmarks())
        assertFalse(click(R.string.action_add_bookmark).isEnabled)
    }

    @Test
    fun blockAdsTogglesBlockingOfListedHosts() {
        // Blocking starts off; the first toggle blocks the listed host but not an unlisted one,
        // and the second turns blocking off again.
        assertFalse(blocked("https://ads.doubleclick.net/x.js"))
        click(R.string.adblock_title)
        assertTrue(blocked("https://ads.doubleclick.net/x.js"))
        assertFalse(blocked("https://example.com/x.js"))
        click(R.string.adblock_title)
        assertFalse(blocked("https://ads.doubleclick.net/x.js"))
    }

    @Test
    fun findInPageHighlightsTheTextInTheCurrentTab() {
        // The engine is swapped before the dialog opens, so the find call reaches the recorded
        // list instead of a real engine.
        val calls = recordCalls(tab)
        click(R.string.action_find)
        val dialog = ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        (dialog.findViewById<ViewGroup>(R.id.custom)!!.getChildAt(0) as EditText).setText("needle")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(calls.contains("findAllAsync(needle)"))
    }

    @Test
    fun desktopSiteTogglesTheUserAgentAndReloads() {
        click(R.string.action_desktop_site)
        // The desktop user agent is recognised by its X11 token; after toggling back the string
        // may be null, hence the elvis. The two toggles give two reloads.
        assertTrue(tab.settings.userAgentString.contains("X11"))
        click(R.string.action_desktop_site)
        assertFalse(tab.settings.userAgentString?.contains("X11") ?: false)
        assertEquals(2, shadowOf(tab).reloadInvocations)
    }

    @Test
    fun menuIconOpensTheMenuOnlyOnceItIsReArmedAfterDismissal() {
        val icon = activity.view(R.id.menu_icon)
        icon.performClick()
        val menu = activity.menuPopup!!
        icon.performClick()
        // A second click while the popup is up returns the same popup. After dismissal, the icon's
        // tag reads 0 at 100 ms and 1 by 200 ms, when the icon can open the menu again.
        assertSame(menu, activity.menuPopup)
        menu.contentView.performClick()
        assertFalse(menu.isShowing)
        idle(100)
        assertEquals(0, icon.tag)
        idle(100)
        assertEquals(1, icon.tag)
    }
}
