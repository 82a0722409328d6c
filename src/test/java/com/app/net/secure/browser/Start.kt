/*
 * Drives the app under Robolectric on a fixed 360 by 640 dp xhdpi screen with native graphics. It
 * stores the optional theme, builds the intent, runs the activity through setup, lets the main
 * looper run for a second, and draws the window's decor view into a bitmap saved as PNG.
 */
package com.app.net.secure.browser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.app.net.secure.browser.preference.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README), not a test: starts the manifest's launcher activity, or the activity
 * named by -Dactivity, with the optional -Daction and -Durl, and saves its screen as
 * target/screenshot-NAME.png. -DthemeMode=1 or 2 sets the theme first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Stored before the activity is built, so it is already saved when the activity starts; a
        // non-numeric value makes toInt throw.
        System.getProperty("themeMode")?.let { PreferenceManager(app).themeMode = it.toInt() }
        // -Dactivity=BrowserActivity gives the class <package>.browser.activity.BrowserActivity.
        // Without it the launcher intent is used, and !! fails if the manifest has none.
        val intent = System.getProperty("activity")?.let { Intent().setClassName(app, "${app.packageName}.browser.activity.$it") }
                ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("action")?.let { intent.action = it }
        System.getProperty("url")?.let { intent.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Advances the main looper's clock by one second, running posted and delayed work, before
        // the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screenshot-${type.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${type.simpleName}${if (activity.isFinishing) ", which finished" else ""}; screen saved as $file")
    }
}
