/*
 * Opens the activity's serial sheet, passing the movie's vodRemarks. Clicks within 1500 ms of the
 * previous click are ignored, and every click, including an ignored one, restarts that interval.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import com.rentenia.show.app.logic.model.Movie
import kotlin.jvm.internal.Ref

internal class RemarksClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: DetailActivity,
    private val movie: Movie
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        activity.callShowSerialSheet(movie.vodRemarks)
    }

}
