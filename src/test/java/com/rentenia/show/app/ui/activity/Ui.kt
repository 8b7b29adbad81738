package com.rentenia.show.app.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finds, reads and taps views of the screens under test; runs the main looper until something holds. */
object Ui {
    fun until(done: () -> Boolean) {
        for (i in 0..400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    fun texts(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }.toList()

    fun click(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.performClick()

    /** Presses [v] as a finger does, past the long-press time, then lifts. */
    fun longPress(v: View) {
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        v.dispatchTouchEvent(down)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Row [i] of a list, laid out so that its rows exist. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The root of the dialog on screen (the app's sheets show as dialogs), once it shows. */
    fun dialog(): View {
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** Taps OK on the dialog on screen. */
    fun confirmDialog(a: Activity) {
        click(dialog(), a.getString(R.string.ok))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps OK on the info sheet the screen shows. */
    fun confirm(a: AppCompatActivity) {
        until { a.supportFragmentManager.fragments.any { it is InfoSheet && it.view != null } }
        click(a.supportFragmentManager.fragments.filterIsInstance<InfoSheet>().single().requireView(), a.getString(R.string.ok))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
