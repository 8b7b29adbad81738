/*
 * Starts a keyword search for the movie's vodName through the activity when the view is clicked
 * and the network is connected. Repeat clicks within 1.5 seconds are ignored, and the click time
 * is kept in a shared Ref.LongRef.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import com.rentenia.show.app.logic.model.Movie
import kotlin.jvm.internal.Ref

class PlayClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: DetailActivity,
    private val movie: Movie
) : View.OnClickListener {

    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        val timerSpan = time - lastClickTime.element
        // The time is stored before the check, so a gap is measured from the previous tap rather
        // than the last accepted one. Taps 1000 ms apart are therefore all dropped after the
        // first.
        lastClickTime.element = System.currentTimeMillis()
        // 1.5 秒内的重复点击不处理
        if (timerSpan < 1500) return
        if (activity.isNetConnected()) {
            // vodName must be non-null at this point.
            activity.callSearchByKeyword(movie.vodName!!)
        }
    }
}
