/*
 * Drives a fully set-up BrowserActivity under Robolectric and checks its home screen, address bar,
 * drawers, tabs, ad refresh and intent handling. Each test gets a fresh activity from the shared
 * browser() helper. The content, drawers, search and url properties are getters, so they look up
 * the view or current tab again after each action instead of holding an old one. Work posted to
 * the main looper only runs when a test calls idle, frames or waitFor, so assertions come after
 * those calls.
 */
package com.app.net.secure.browser.browser.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ListView
import com.app.net.secure.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /**
     * The controller is kept so tests can drive later lifecycle steps and new intents on this same
     * activity instance.
     */
    private val controller = browser()
    private val activity = controller.get()
    private val content get() = activity.view(R.id.content_frame) as FrameLayout
    private val drawers get() = activity.view(R.id.drawer_layout) as DrawerLayout
    private val search get() = activity.view(R.id.search) as AutoCompleteTextView
    /**
     * Throws if no tab is current, so it must not be read after every tab has been closed.
     */
    private val url get() = activity.tabsManager.currentTab!!.url

    @Test
    fun startsWithToolbarHomeAndDrawers() {
        listOf(R.id.tabs_icon, R.id.search, R.id.menu_icon).forEach { assertTrue(activity.view(it).isShown) }
        // The home screen is the ad layout placed as the content frame's first child; once a page
        // loads, the current tab takes that place instead.
        assertSame(activity.adLayout, content.getChildAt(0))
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.START))
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.END))
    }

    @Test
    fun quickLinkOpensItsSiteInTheCurrentTab() {
        val links = activity.adLayout.findViewById<RecyclerView>(R.id.engine_list)
        // Position 2 is the third quick link; findViewHolderForAdapterPosition gives null if that
        // row was not laid out, and the !! turns that into a failure.
        links.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("https://www.amazon.com", url)
        assertSame(activity.tabsManager.currentTab, content.getChildAt(0))
    }

    @Test
    fun adRefreshesOnlyWhileHomeIsShownAndStopsAfterDestroy() {
        val container = activity.adContainer!!
        // Captures the current ad view, runs 3000 ms of main-looper time, and reports whether a
        // different view object now sits in the container, meaning a refresh replaced it.
        fun refreshed(): Boolean = container.getChildAt(0).let { idle(3000); container.getChildAt(0) !== it }
        assertTrue(refreshed())
        // Loading a page hides the home screen, so refreshing should stop; a new foreground tab
        // shows home again and refreshing resumes.
        activity.searchTheWeb("example.com")
        assertFalse(refreshed())
        activity.newTab(null, true)
        assertTrue(refreshed())
        // After destroy, no refresh may still be pending on the looper, so more looper time leaves
        // the same view.
        controller.pause().stop().destroy()
        assertFalse(refreshed())
    }

    @Test
    fun goLoadsAnAddressOrSearchesForWords() {
        search.setText("example.com")
        // IME_ACTION_GO takes the keyboard's Go path: text that looks like a host gets an https
        // scheme, while text with a space becomes a search query with spaces encoded as plus
        // signs.
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://example.com", url)
        search.setText("cheap flights")
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://www.google.com/search?q=cheap+flights", url)
    }

    @Test
    fun suggestionRowsLoadTheBookmarkOrSearchForTheText() {
        // The bookmark is stored as URL key to title value; commit writes synchronously so the
        // filter below can already see it.
        activity.getSharedPreferences("bookmarks", 0).edit().putString("https://paper.example/", "Daily news").commit()
        val adapter = search.adapter
        (adapter as Filterable).filter.filter("news")
        // Filter results arrive from another thread through the main looper, so waitFor polls. The
        // two rows are the matching bookmark and a row that searches for the typed text.
        waitFor { adapter.count == 2 }
        // A bare ListView serves as parent for the rows and as the list passed to the click
        // listener, since the dropdown itself is never shown.
        val list = ListView(activity)
        val rows = (0..1).map { adapter.getView(it, null, list) }
        search.onItemClickListener.onItemClick(list, rows[0], 0, 0)
        assertEquals("https://paper.example/", url)
        search.onItemClickListener.onItemClick(list, rows[1], 1, 1)
        assertEquals("https://www.google.com/search?q=news", url)
    }

    @Test
    fun openingOneDrawerLocksTheOther() {
        activity.view(R.id.tabs_icon).performClick()
        // The drawer lock changes as the drawer opens, so frames lets the open animation run and
        // draws each frame.
        activity.frames()
        assertTrue(drawers.isDrawerOpen(Gravity.START))
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.END))
        drawers.closeDrawers()
        activity.frames()
        // Both drawers are closed and settled first, so opening the END drawer starts from a clean
        // state and should lock the START one.
        activity.view(R.id.right_action).performClick()
        activity.frames()
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.START))
    }

    @Test
    fun searchFocusLocksBothDrawersUntilItIsLost() {
        search.requestFocus()
        // idle runs any focus callbacks posted to the looper before the lock modes are read.
        idle()
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.START))
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.END))
        search.clearFocus()
        idle()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.START))
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.END))
    }

    @Test
    fun pickingATabShowsItAndClosesTheDrawers() {
        activity.searchTheWeb("first.example")
        val first = activity.tabsManager.currentTab
        activity.newTab("https://second.example", true)
        assertNotSame(first, content.getChildAt(0))
        activity.view(R.id.left_action).performClick()
        activity.frames()
        val tabs = activity.view(R.id.tabs_list) as ListView
        tabs.performItemClick(null, 0, 0)
        activity.frames()
        assertSame(first, content.getChildAt(0))
        assertFalse(drawers.isDrawerOpen(Gravity.START))
    }

    @Test
    fun connectivityChangeReachesEveryTab() {
        activity.newTab(null, false)
        // recordCalls swaps each tab's engine, so every later WebView call on a tab lands in that
        // tab's list.
        val calls = activity.tabsManager.getAllTabs().map { recordCalls(it) }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the broadcast report no connection, which every tab should
        // receive as setNetworkAvailable(false).
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        calls.forEach { assertTrue(it.contains("setNetworkAvailable(false)")) }
    }

    @Test
    fun panicClosesAllTabsAndFinishesButAViewIntentLoadsItsUrl() {
        // newIntent delivers the VIEW intent to the running activity, which loads its data URL
        // into the current tab and keeps running.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")))
        assertEquals("https://example.com/", url)
        assertFalse(activity.isFinishing)
        activity.newTab(null, true)
        // The trigger closes every tab, including the one just opened, and finishes the activity;
        // url would throw after this because no tab is current.
        controller.newIntent(Intent("info.guardianproject.panic.action.TRIGGER"))
        assertTrue(activity.tabsManager.getAllTabs().isEmpty())
        assertTrue(activity.isFinishing)
    }
}
