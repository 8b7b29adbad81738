/*
 * Fullscreen button handler. After the 1500 ms click throttle it lets the activity's
 * OrientationUtils resolve the click, if there is one, then opens the detail player in window
 * fullscreen.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class FullscreenClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: DetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        activity.getOrientationUtilsOf()?.resolveByClick()
        activity.getDetailPlayerOf().startWindowFullscreen(activity, true, true)
    }

}
