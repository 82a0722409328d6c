package com.app.net.secure.browser.view

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.net.secure.browser.R
import com.app.net.secure.browser.browser.activity.BrowserActivity
import java.io.ByteArrayInputStream

/**
 * A tab: answers requests to ad hosts with an empty response while ad blocking is on, and hands
 * its loads and favicon to the activity.
 */
class BrowserWebView(private val activity: BrowserActivity) : WebView(activity) {

    init {
        webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    if (activity.isAdHost(request.url.host)) WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0))) else null
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedIcon(view: WebView, icon: Bitmap) = activity.changeToolbarColor(this@BrowserWebView, icon)
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        activity.onTabLoaded(this)
    }

    /**
     * The tabs drawer shows this.
     */
    override fun toString(): String = url ?: context.getString(R.string.newTabLabel)
}
