/*
 * Shared helpers for Robolectric UI tests: they find and read views, tap them, and wait for
 * conditions. Everything runs on the test thread, and the main looper only advances inside until,
 * await, longPress, confirm and dialog. That means work posted to the main thread happens only
 * when one of these is called. views walks a view tree depth first, and texts, click and dialog
 * are built on it.
 */
package com.rentenia.show.app.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenia.show.R
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finds, reads and taps views of the screens under test; runs the main looper until something holds. */
object Ui {
    /**
     * The default of 400 steps allows about 20 s of looper clock.
     */
    fun until(done: () -> Boolean) = until(400, done)

    /** Runs the main looper (and its clock) until [done] holds, [steps] steps of 50 ms at most. */
    fun until(steps: Int, done: () -> Boolean) {
        // 0..steps is inclusive, so done is checked steps+1 times. For example, 400 gives 401
        // checks with 50 ms of looper time after each failed one.
        for (i in 0..steps) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // idleFor only moves the looper's clock; the real sleep gives background threads such
            // as network calls time to finish.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Runs the main looper, its clock 20 ms a step, until [get] gives a value; 15 s at most. */
    fun <T> await(get: () -> T?): T {
        // Unlike until, the limit is real time: 15 s in nanoseconds.
        val end = System.nanoTime() + 15_000_000_000
        while (System.nanoTime() < end) {
            // The looper is idled before each read, so get sees work that was posted just before
            // the call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A field of the detail page's player, as the player keeps it. */
    fun player(a: DetailActivity, field: String): Any? =
        GSYBaseVideoPlayer::class.java.getDeclaredField(field).apply { isAccessible = true }.get(a.getDetailPlayerOf().currentPlayer)

    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        // Yields a parent before its children, lazily, so first() stops walking at the first
        // match.
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * isShown drops hidden views and views under hidden parents; a matching id on a view that is
     * not a TextView fails the cast.
     */
    fun texts(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /**
     * first throws NoSuchElementException when no TextView shows exactly text.
     */
    fun click(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.performClick()

    /** Presses [v] as a finger does, past the long-press time, then lifts. */
    fun longPress(v: View) {
        // The touch goes down at (1, 1) at event time 0.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        v.dispatchTouchEvent(down)
        // Advances the clock past the long-press timeout, so the long-press check the view posted
        // on ACTION_DOWN runs before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs whatever the lift posted, such as a click.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Row [i] of a list, laid out so that its rows exist. */
    fun row(list: RecyclerView, i: Int): View {
        // Measures with zero specs, then lays the list out at 1000 by 4000 so that visible rows
        // get holders. A row beyond that height has no holder, and the !! then throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The root of the latest dialog on screen (the app's sheets show as dialogs) that shows [text]. */
    fun dialog(text: String): View {
        var root: View? = null
        until {
            // The dialog is searched again on every step, because it may be shown only after a
            // later looper step.
            root = ShadowDialog.getShownDialogs().lastOrNull { d ->
                d.isShowing && views(d.window!!.decorView).any { it is TextView && it.text.toString() == text }
            }?.window?.decorView
            root != null
        }
        return root!!
    }

    /** Taps OK on the dialog on screen. */
    fun confirm(a: Activity) {
        val ok = a.getString(R.string.ok)
        click(dialog(ok), ok)
        // Runs work the OK click posted, such as dismissing the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
