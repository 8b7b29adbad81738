/*
 * Share button handler. After the 1500 ms click throttle it sends the movie name as plain text
 * through an ACTION_SEND chooser.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.view.View
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import kotlin.jvm.internal.Ref

internal class ShareClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: DetailActivity,
    private val movie: Movie
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        // share_content is used as a format pattern with the movie name as its single argument, so
        // a pattern containing one %s gets the name in that place.
        val content = String.format(activity.getString(R.string.share_content), movie.vodName)
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        // Wrapping the intent in createChooser shows the app picker each time, with share_title as
        // its heading.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_title)))
    }

}
