/*
 * Reads colours out of the context's theme; getPrimaryColorDark is getColor for colorPrimaryDark.
 */
package com.app.net.secure.browser.util

import android.content.Context
import android.util.TypedValue
import com.app.net.secure.browser.R

object ThemeUtils {

    @JvmStatic
    fun getPrimaryColorDark(context: Context): Int = getColor(context, R.attr.colorPrimaryDark)

    /**
     * The colour that the context's theme gives the attribute.
     */
    @JvmStatic
    fun getColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        // The result of resolveAttribute is not checked, so an attribute the theme lacks gives the
        // new TypedValue's data of 0.
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
