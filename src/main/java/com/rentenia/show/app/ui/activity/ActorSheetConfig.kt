/*
 * Configures a SearchAllSheet for DetailActivity with a title, a close icon that dismisses it,
 * hidden negative, positive and close buttons, and no dismissal by outside touch. Choosing a movie
 * in the sheet goes to ActorMovieClickHandler, which either restarts DetailActivity for that movie
 * or opens WebViewActivity with the movie's name.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.widget.SearchAllSheet

internal class ActorSheetConfig(
    private val title: String,
    private val activity: DetailActivity
) : (SearchAllSheet) -> Unit {

    override fun invoke(sheet: SearchAllSheet) {
        sheet.title(title)
        sheet.withIconButton(IconButton(R.mipmap.icon_close), DismissActorSheetAction(sheet))
        sheet.setOnMovieSelected(ActorMovieClickHandler(activity))
        sheet.displayNegativeButton(false)
        sheet.displayPositiveButton(false)
        sheet.displayCloseButton(false)

        // Both the sheet and the host activity ignore outside touches, so the sheet closes only
        // through its close icon or after a movie is chosen.
        sheet.cancelableOutside(false)
        activity.setFinishOnTouchOutside(false)
    }

    private class DismissActorSheetAction(
        private val sheet: SearchAllSheet
    ) : () -> Unit {
        override fun invoke() {
            sheet.dismiss()
        }
    }

    private class ActorMovieClickHandler(
        private val activity: DetailActivity
    ) : Function1<Movie, Unit> {
        override fun invoke(movie: Movie) {
            openMovie(movie)
        }

        /**
         * With videoSwitchOn, a new DetailActivity opens for the chosen movie; otherwise only the
         * movie name is passed to WebViewActivity.
         */
        private fun openMovie(movie: Movie) {
            if (VideoApplication.videoSwitchOn) {
                // The current DetailActivity finishes before the new one starts, so it is removed
                // from the back stack and Back does not return to the previous movie's page.
                activity.finish()

                val intent = Intent(activity, DetailActivity::class.java)
                intent.putExtra("movieItem", movie)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("item_name", movie.vodName)
                activity.startActivity(intent)
            }
        }
    }

}
