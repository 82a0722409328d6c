package com.app.net.secure.browser.utils

object UrlUtils {

    /**
     * File name of the local page that lists the downloads.
     */
    const val DOWNLOADS_PAGE = "downloads.html"

    /**
     * True for the app's own local pages.
     */
    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean = url != null && url.startsWith("file://") && url.endsWith("/$DOWNLOADS_PAGE")
}
