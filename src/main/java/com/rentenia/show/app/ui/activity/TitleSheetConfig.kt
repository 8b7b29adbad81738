/*
 * Configures a SearchAllSheet that switches playback in place when a movie is chosen. The sheet
 * gets a title, a close icon that dismisses it, hidden default buttons and no outside-touch
 * dismissal. TitleMoviePlayHandler acts only when a watch history entry exists: it resets the
 * activity's playback state, releases the players, switches to the movie's site, deletes the old
 * watch record, closes the sheet and plays the new movie.
 */
package com.rentenia.show.app.ui.activity

import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.util.HistoryManager
import com.rentenia.show.framework.widget.SearchAllSheet
import com.shuyu.gsyvideoplayer.GSYVideoManager

internal class TitleSheetConfig(
    private val title: String,
    private val activity: DetailActivity
) : (SearchAllSheet) -> Unit {

    override fun invoke(sheet: SearchAllSheet) {
        sheet.title(title)
        sheet.withIconButton(IconButton(R.mipmap.icon_close), DismissTitleSheetAction(sheet))
        sheet.setOnMovieSelected(TitleMoviePlayHandler(activity, sheet))
        sheet.displayNegativeButton(false)
        sheet.displayPositiveButton(false)
        sheet.displayCloseButton(false)

        sheet.cancelableOutside(false)
        activity.setFinishOnTouchOutside(false)
    }

    private class DismissTitleSheetAction(
        private val sheet: SearchAllSheet
    ) : () -> Unit {
        override fun invoke() {
            sheet.dismiss()
        }
    }

    private class TitleMoviePlayHandler(
        private val activity: DetailActivity,
        private val sheet: SearchAllSheet
    ) : Function1<Movie, Unit> {
        override fun invoke(movie: Movie) {
            playMovie(movie)
        }

        private fun playMovie(movie: Movie) {
            // With no watch history the selection does nothing and the sheet stays open.
            if (activity.getWatchHistory() != null) {
                // The initial URL and ready flag are cleared, and both the current player and
                // every GSY video are released before the site changes, so the old stream stops
                // before the new movie starts.
                activity.setInitialUrl(null)
                activity.setPlayerReady(false)
                activity.getDetailPlayerOf().currentPlayer.release()
                GSYVideoManager.releaseAllVideos()

                // The movie's channelCode must map to an entry in VideoApplication.sites;
                // otherwise the !! assertion throws before any history is deleted.
                activity.setSite(VideoApplication.sites[movie.channelCode]!!)
                HistoryManager.deleteWatch(activity.getWatchDao(), activity.getWatchHistory()!!)
                sheet.dismiss()

                activity.callPlayMovie(movie)
            }
        }
    }

}
