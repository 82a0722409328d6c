/*
 * One shared Handler that posts runnables to the main thread's queue.
 */
package com.app.net.secure.browser.view

import android.os.Handler
import android.os.Looper

object MainHandler {

    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
