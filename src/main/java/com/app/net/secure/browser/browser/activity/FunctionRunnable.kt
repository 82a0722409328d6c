/*
 * Wraps a Kotlin lambda as a Runnable, invoking it on each run.
 */
package com.app.net.secure.browser.browser.activity

internal class FunctionRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function.invoke()
    }
}
