package com.app.net.secure.browser.browser.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.app.net.secure.browser.view.BrowserWebView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

fun browser(): ActivityController<BrowserActivity> = Robolectric.buildActivity(BrowserActivity::class.java).setup()

/** Runs the main looper's tasks that are due within [millis] from now. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits up to 5 s for work on other threads that ends on the main looper. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        idle(10)
    }
    assertTrue(condition())
}

/** Lets [millis] of animations run, drawing the window each frame as the screen would. */
fun BrowserActivity.frames(millis: Long = 1000) {
    val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    repeat((millis / 16).toInt()) {
        idle(16)
        window.decorView.draw(canvas)
    }
}

fun BrowserActivity.view(id: Int): View = findCachedViewById(id)!!

/** Replaces the tab's WebView engine with one that records each call it gets, as "name(args)". */
fun recordCalls(tab: BrowserWebView): List<String> {
    val calls = ArrayList<String>()
    val type = Class.forName("android.webkit.WebViewProvider")
    ReflectionHelpers.setField(tab, "mProvider", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls.add("${method.name}(${args.orEmpty().joinToString()})")
        null
    })
    return calls
}
