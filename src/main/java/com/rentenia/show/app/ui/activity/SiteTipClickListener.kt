/*
 * Shows the play_site_tip string as a long toast when the view is clicked, ignoring clicks within
 * 1.5 seconds of the previous one. Listeners given the same Ref.LongRef share this debounce.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import android.widget.Toast
import com.rentenia.show.R
import com.rentenia.show.framework.util.showToastText
import kotlin.jvm.internal.Ref

class SiteTipClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: DetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        val timerSpan = time - lastClickTime.element
        // The stored time is updated even for ignored clicks, so steady taps spaced under 1500 ms
        // never show the toast again.
        lastClickTime.element = System.currentTimeMillis()
        // 1.5 秒内的重复点击不处理
        if (timerSpan < 1500) return
        val tip = activity.getString(R.string.play_site_tip)
        showToastText(tip, activity, Toast.LENGTH_LONG)
    }
}
