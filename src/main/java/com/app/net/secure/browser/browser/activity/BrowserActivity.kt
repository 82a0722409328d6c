/*
 * Runs the browser screen. onCreate wires the views, both drawers, the search box and a
 * connectivity receiver, opens one blank tab and then handles the launching intent; onNewIntent
 * handles later intents the same way. TabsManager holds the tabs and the current position. Each
 * tab reports its loads through onTabLoaded, which refreshes the tabs list and puts the current
 * tab, or the home layout, into content_frame. URLs from the search box, bookmarks and intents
 * reach BrowserPresenter through openUrl. Listener and runnable classes in the package receive
 * this activity and call its members or the companion's static helpers.
 */
package com.app.net.secure.browser.browser.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.graphics.Palette
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import com.app.net.secure.browser.R
import com.app.net.secure.browser.browser.BrowserController
import com.app.net.secure.browser.util.ThemeUtils
import com.app.net.secure.browser.utils.ColorUtils
import com.app.net.secure.browser.utils.UrlUtils
import com.app.net.secure.browser.view.BrowserWebView
import com.app.net.secure.browser.view.MainHandler
import io.reactivex.Single
import java.io.File
import java.net.URLEncoder

/**
 * The browser screen: the toolbar with the search box, the current tab in content_frame (the home
 * layout for a blank tab), the tabs drawer on the left and the bookmarks drawer on the right.
 */
class BrowserActivity : ThemableBrowserActivity() {

    /**
     * getAllTabs hands this list to tabsAdapter, so code that changes the tabs calls
     * tabsAdapter.notifyDataSetChanged afterwards.
     */
    val tabsManager = TabsManager()
    /**
     * Null until onCreate creates it, and openUrl's safe call does nothing until then.
     */
    var presenter: BrowserPresenter? = null
    var menuPopup: PopupWindow? = null
    lateinit var adLayout: View
    var adContainer: FrameLayout? = null
    lateinit var primaryDrawer: View
    lateinit var secondaryDrawer: View
    var shouldUnlockPrimaryDrawer = true
    var currentUiColor = 0
    /**
     * MenuPopupHolder uses this as the popup's y offset, so the menu opens below the toolbar.
     */
    var toolbarHeight = 0f
        private set
    val iconColor: Int
        get() = if (isDarkTheme) Color.WHITE else Color.DKGRAY

    private val drawerLayout: DrawerLayout
        get() = findCachedViewById(R.id.drawer_layout) as DrawerLayout
    /**
     * Set in onCreate: only themeMode 2 counts as dark, so 0 and 1 leave it false.
     */
    private var isDarkTheme = false
    /**
     * One drawable recoloured in place: onCreate gives it the primary colour, and
     * ColorTransitionAnimation changes it on each frame through getBackgroundDrawable.
     */
    private val backgroundDrawable = ColorDrawable()
    /**
     * Keyed by view id. Only views that are found are stored, so an id that findViewById cannot
     * resolve is searched again on every call.
     */
    private val viewCache = HashMap<Int, View>()
    private val adRefresh = AdRefreshRunnable(this)
    private lateinit var tabsAdapter: ArrayAdapter<BrowserWebView>
    private lateinit var bookmarksAdapter: ArrayAdapter<String>
    /**
     * Keys are URLs and values are titles, so bookmarking a URL again replaces its title rather
     * than adding a second entry.
     */
    private val bookmarkStore by lazy { getSharedPreferences("bookmarks", MODE_PRIVATE) }
    /**
     * Read from the raw resource on first use, one host per line. isAdHost checks adBlockEnabled
     * first, so while blocking stays off the file is not read.
     */
    private val adHosts by lazy { resources.openRawResource(R.raw.ad_hosts).bufferedReader().readLines() }
    /**
     * Asks ConnectivityManager for the active network on each broadcast. With none,
     * null?.isConnected == true is false, so having no network counts as disconnected.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val network = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            NetworkStateConsumer(this@BrowserActivity).accept(network?.isConnected == true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        isDarkTheme = preferences.themeMode == 2
        currentUiColor = ThemeUtils.getColor(this, R.attr.colorPrimary)
        backgroundDrawable.color = currentUiColor
        presenter = BrowserPresenter(this)

        // content_frame supplies the layout parameters, but with attachToRoot false the home
        // layout is attached only later, by showTab.
        adLayout = layoutInflater.inflate(R.layout.layout_home, findCachedViewById(R.id.content_frame) as FrameLayout, false)
        adContainer = adLayout.findViewById(R.id.ad_container)
        adLayout.findViewById<RecyclerView>(R.id.engine_list).apply {
            layoutManager = GridLayoutManager(this@BrowserActivity, 4)
            adapter = MenuListAdapter(this@BrowserActivity)
        }

        primaryDrawer = findCachedViewById(R.id.drawer_frame)!!
        secondaryDrawer = findCachedViewById(R.id.bookmarks_list)!!
        drawerLayout.addDrawerListener(DrawerLockListener(this))
        drawerLayout.addDrawerListener(LayerDrawerListener(this))
        // The tabs list shows TabsManager's tabs in order, so a clicked position is also the
        // position switchToTab expects.
        tabsAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, tabsManager.getAllTabs())
        (findCachedViewById(R.id.tabs_list) as ListView).apply {
            adapter = tabsAdapter
            setOnItemClickListener { _, _, position, _ -> getBrowserController(this@BrowserActivity)?.switchToTab(position) }
        }
        // Holds titles only. A click looks up the URL at the same position in getBookmarks, so
        // both must keep the same sort by title.
        bookmarksAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        (secondaryDrawer as ListView).apply {
            adapter = bookmarksAdapter
            setOnItemClickListener { _, _, position, _ ->
                openUrl(this@BrowserActivity, getBookmarks()[position].first)
                MainHandler.handler.post(CloseDrawersRunnable(this@BrowserActivity))
            }
        }
        updateBookmarks()

        findCachedViewById(R.id.tabs_icon)!!.setOnClickListener(DrawerOpenClickListener(this))
        findCachedViewById(R.id.left_action)!!.setOnClickListener(LeftActionClickListener(this))
        findCachedViewById(R.id.right_action)!!.setOnClickListener(RightActionClickListener(this))
        findCachedViewById(R.id.menu_icon)!!.apply {
            // The tag must be an Integer 1: MenuPopupHolder compares it with Integer.valueOf(1),
            // so a Long or String 1 would not open the menu.
            tag = 1
            setOnClickListener(MenuPopupHolder(this@BrowserActivity))
        }
        val search = findCachedViewById(R.id.search) as AutoCompleteTextView
        search.setAdapter(SuggestionAdapter(this))
        search.onItemClickListener = SuggestionClickListener(this, search)
        search.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_GO).also { if (it) searchTheWeb(view.text.toString()) }
        }
        // While the search box has focus both drawers stay locked closed.
        search.setOnFocusChangeListener { _, hasFocus ->
            shouldUnlockPrimaryDrawer = !hasFocus
            if (hasFocus) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, primaryDrawer)
                MainHandler.handler.post(LockRightDrawerRunnable(this))
            } else {
                MainHandler.handler.post(UnlockRightDrawerRunnable(this))
                MainHandler.handler.post(UnlockLeftDrawerRunnable(this))
            }
        }

        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The blank tab becomes position 0 and current before handleIntent runs, so an intent's
        // URL finds a current tab.
        newTab(null, true)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A panic trigger closes all tabs, clears cookies and the WebView cache and ends the activity;
     * any other intent with a URL loads it in the current tab.
     */
    private fun handleIntent(intent: Intent?) {
        // The caches are cleared first, because closeAll destroys the tabs and empties the list.
        if (PanicIntents.isPanicIntent(intent)) {
            tabsManager.getAllTabs().forEach { it.clearCache(true) }
            tabsManager.closeAll()
            tabsAdapter.notifyDataSetChanged()
            CookieManager.getInstance().removeAllCookies(null)
            finish()
        } else {
            intent?.dataString?.let { openUrl(this, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first leaves only one pending adRefresh after repeated resumes; with
        // adContainer null, both calls are skipped.
        adContainer?.removeCallbacks(adRefresh)
        adContainer?.post(adRefresh)
    }

    override fun onDestroy() {
        adContainer = null
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }

    override fun onWindowFocusReady() {
        val toolbar = findCachedViewById(R.id.toolbar_layout)!!
        toolbar.startAnimation(HeightAnimation(this, toolbar.height).apply { duration = 300 })
    }

    fun updateToolbarHeight(height: Float) {
        toolbarHeight = height
    }

    /**
     * On a miss, findViewById runs and a non-null result is cached; a cached view is returned even
     * after it leaves the hierarchy.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Appends the tab. With show false the current position stays, although a first tab is current
     * anyway because currentPosition starts at 0.
     */
    fun newTab(url: String?, show: Boolean) {
        val tab = BrowserWebView(this)
        val position = tabsManager.add(tab)
        if (show) {
            tabsManager.currentPosition = position
        }
        // A URL load reaches onTabLoaded through BrowserWebView.loadUrl; a blank tab calls it
        // directly so the list and content_frame still update.
        if (url != null) {
            tab.loadUrl(url)
        } else {
            onTabLoaded(tab)
        }
    }

    /**
     * Shows the tab in content_frame, or the home layout while the tab has no page.
     */
    fun showTab(tab: BrowserWebView?) {
        val frame = findCachedViewById(R.id.content_frame) as FrameLayout
        // A null tab, or one with no URL yet such as a new blank tab, shows the home layout.
        val view = if (tab?.url == null) adLayout else tab
        // Views are swapped only when the shown child differs, so showing the same tab again keeps
        // it attached.
        if (frame.getChildAt(0) != view) {
            frame.removeAllViews()
            frame.addView(view)
        }
    }

    fun onTabLoaded(tab: BrowserWebView) {
        tabsAdapter.notifyDataSetChanged()
        if (tab == tabsManager.currentTab) {
            showTab(tab)
        }
    }

    /**
     * Loads a URL as it is (https:// added when it has no scheme), anything else as a web search.
     */
    fun searchTheWeb(query: String) {
        val text = query.trim()
        val url = when {
            text.contains("://") -> text
            Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
            else -> SEARCH_URL + URLEncoder.encode(text, "UTF-8")
        }
        openUrl(this, url)
    }

    fun closeDrawers(runnable: (() -> Unit)?) {
        // The runnable runs right away, while the drawers are still sliding closed.
        drawerLayout.closeDrawers()
        runnable?.invoke()
    }

    fun onLeftActionClick() {
        drawerLayout.openDrawer(primaryDrawer)
    }

    fun onRightActionClick() {
        drawerLayout.openDrawer(secondaryDrawer)
    }

    /**
     * The bookmarks as (URL, title) pairs, sorted by title.
     */
    fun getBookmarks(): List<Pair<String, String>> =
            bookmarkStore.all.map { (url, title) -> url to title.toString() }.sortedBy { it.second }

    private fun updateBookmarks() {
        bookmarksAdapter.clear()
        bookmarksAdapter.addAll(getBookmarks().map { it.second })
    }

    /**
     * Matches the listed host or any subdomain of it: with "a.b" listed, "x.a.b" matches but
     * "xa.b" does not, because of the added dot.
     */
    fun isAdHost(host: String?): Boolean =
            host != null && preferences.adBlockEnabled && adHosts.any { host == it || host.endsWith(".$it") }

    fun changeToolbarColor(tab: BrowserWebView, icon: Bitmap) {
        // Favicons of background tabs are ignored. Palette.generate works in the background and
        // passes its result to PaletteColorListener, together with the theme's primary colour and
        // the shared drawable.
        if (tab == tabsManager.currentTab) {
            Palette.from(icon).generate(PaletteColorListener(this, ThemeUtils.getColor(this, R.attr.colorPrimary), backgroundDrawable))
        }
    }

    // The menu's actions; each closes the menu first.
    private inline fun menuAction(action: () -> Unit) {
        menuPopup?.dismiss()
        action()
    }

    fun newTabButtonClicked() = menuAction { newTab(null, true) }

    fun clickBookmarkButton() = menuAction { onRightActionClick() }

    fun clickTabsButton() = menuAction { onLeftActionClick() }

    fun clickForward() = menuAction { tabsManager.currentTab?.goForward() }

    fun clickBack() = menuAction { tabsManager.currentTab?.goBack() }

    fun clickReloadButton() = menuAction { tabsManager.currentTab?.reload() }

    fun clickBlockAdsButton() = menuAction { preferences.adBlockEnabled = !preferences.adBlockEnabled }

    /**
     * Writes a local page that lists the files in the Downloads folder and shows it in a tab.
     */
    fun clickDownloadButton() = menuAction {
        // listFiles gives null when the folder cannot be listed, and orEmpty turns that into a
        // page with an empty list.
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty()
        val page = File(filesDir, UrlUtils.DOWNLOADS_PAGE)
        page.writeText(files.sortedBy { it.name }.joinToString("", "<html><body><h1>${getString(R.string.action_downloads)}</h1><ul>", "</ul></body></html>") {
            "<li><a href=\"${Uri.fromFile(it)}\">${Html.escapeHtml(it.name)}</a></li>"
        })
        TabUrlConsumer(this).accept(Uri.fromFile(page).toString())
    }

    fun clickShareButton() = menuAction {
        val url = tabsManager.currentTab?.url ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, getString(R.string.action_share)))
    }

    fun clickAddBookmarkButton() = menuAction {
        val tab = tabsManager.currentTab ?: return
        val url = tab.url ?: return
        bookmarkStore.edit().putString(url, tab.title ?: url).apply()
        updateBookmarks()
    }

    /**
     * Disables the add-bookmark row while the current page is already a bookmark.
     */
    fun updateBookmarkIcon(view: View) {
        val url = tabsManager.currentTab?.url
        Single.just(url != null && bookmarkStore.contains(url)).subscribe(ViewEnableConsumer(this, view))
    }

    fun clickFindInPage() = menuAction {
        val input = EditText(this)
        AlertDialog.Builder(this)
                .setTitle(R.string.action_find)
                .setView(input)
                .setPositiveButton(android.R.string.ok, ConfirmClickListener { tabsManager.currentTab?.findAllAsync(input.text.toString()) })
                .show()
    }

    fun clickOnDesktopMode() = menuAction {
        val tab = tabsManager.currentTab ?: return
        // Toggles: null puts WebView back on its default user agent, and reload applies the change
        // to the page.
        tab.settings.userAgentString = if (tab.settings.userAgentString == DESKTOP_USER_AGENT) null else DESKTOP_USER_AGENT
        tab.reload()
    }

    companion object {
        private const val SEARCH_URL = "https://www.google.com/search?q="
        private const val DESKTOP_USER_AGENT =
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

        @JvmStatic
        fun getBackgroundDrawable(activity: BrowserActivity): ColorDrawable = activity.backgroundDrawable

        @JvmStatic
        fun getLeftDrawerView(activity: BrowserActivity): View = activity.primaryDrawer

        @JvmStatic
        fun getRightDrawerView(activity: BrowserActivity): View = activity.secondaryDrawer

        /**
         * The toolbar takes the page's colour as it is only outside the dark theme.
         */
        @JvmStatic
        fun isThemedMode(activity: BrowserActivity): Boolean = !activity.isDarkTheme

        /**
         * The colour laid over the default colour, by its alpha.
         */
        @JvmStatic
        fun blendColors(activity: BrowserActivity, color: Int, defaultColor: Int): Int =
                ColorUtils.mixTwoColors(color, defaultColor, Color.alpha(color) / 255f)

        @JvmStatic
        fun getCurrentUiColor(activity: BrowserActivity): Int = activity.currentUiColor

        @JvmStatic
        fun openUrl(activity: BrowserActivity, url: String) {
            activity.presenter?.loadUrlInCurrentView(url)
        }

        @JvmStatic
        fun getBrowserController(activity: BrowserActivity): BrowserController? = activity.presenter
    }
}
