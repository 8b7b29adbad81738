/*
 * Runs the whole app under Robolectric with native graphics on a 400x860 dp xhdpi screen. It waits
 * until the welcome layout is gone and home tab 0 is filled, then writes a text summary and a PNG
 * of the window under target/start. The summary lists the tab titles, the banner's film count and
 * each home section with its films.
 */
package com.rentenia.show

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README "Start"; not part of the test run): starts the stand-in server and the app as the
 * launcher does, runs it until the home tab is filled, writes what the screen shows to target/start/screen.txt
 * and a screenshot to target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val a = Launch.main().get()
        // Waiting for the welcome layout to be gone as well keeps it out of the screenshot.
        Launch.until { a.binding.welcomeLayout.visibility == View.GONE && Launch.filled(a, 0) }
        Launch.settle() // lets the pictures arrive
        val tabs = a.binding.mainTabLayout
        val out = StringBuilder("Tabs: ")
            .append((0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text.toString() }).append('\n')
            .append("Banner: ").append(Launch.page(a, 0).binding.movieBanner.realCount).append(" films\n")
        for ((title, films) in Launch.sections(a, 0)) out.append("[").append(title).append("] ").append(films.joinToString(", ")).append('\n')
        val root = a.window.decorView
        // The bitmap takes the decor view's laid-out size, so the qualifiers on the class set it,
        // at two pixels per dp for xhdpi.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // A relative path, resolved against the working directory of the test run.
        val dir = File("target/start").apply { mkdirs() }
        // PNG is lossless, so Bitmap.compress ignores the quality value here.
        File(dir, "home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "screen.txt").writeText(out.append("Screenshot: target/start/home.png\n").toString())
    }
}
