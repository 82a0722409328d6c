package com.app.net.secure.browser.utils

import android.graphics.Color

object ColorUtils {

    /**
     * True when the colour's perceived brightness (0 to 255) is below 48.
     */
    @JvmStatic
    fun isColorTooDark(color: Int): Boolean =
            Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 48000

    /**
     * Opaque mix of [color1] at weight [amount] and [color2] at weight 1 - [amount].
     */
    @JvmStatic
    fun mixTwoColors(color1: Int, color2: Int, amount: Float): Int {
        fun mix(shift: Int) = ((color1 shr shift and 0xFF) * amount + (color2 shr shift and 0xFF) * (1 - amount)).toInt() shl shift
        return Color.BLACK or mix(16) or mix(8) or mix(0)
    }
}
