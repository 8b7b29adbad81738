/*
 * Configures the TV show sheet for a movie with a title, a close icon that dismisses it, hidden
 * default buttons and no outside-touch cancel. Its playback source is the movie plus the
 * activity's serial list and current serial. When the sheet is dismissed, ResumeOnCloseAction sets
 * closeTag, unregisters the activity from DeviceManager and resumes the detail player.
 */
package com.rentenia.show.app.ui.activity

import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.widget.TvShowSheet
import kotlin.jvm.internal.Ref
import device.DeviceManager

internal class TvShowSheetConfig(
    private val movie: Movie,
    private val activity: DetailActivity,
    private val closeTag: Ref.BooleanRef
) : (TvShowSheet) -> Unit {

    override fun invoke(sheet: TvShowSheet) {
        sheet.title(R.string.tv_show_title)
        sheet.withIconButton(IconButton(R.mipmap.icon_close), DismissTvShowSheetAction(sheet))
        sheet.setDismissListener(ResumeOnCloseAction(closeTag, activity))
        sheet.setPlaybackSource(movie, activity.getSerialList(), activity.getCurrentSerial())
        sheet.displayNegativeButton(false)
        sheet.displayPositiveButton(false)
        sheet.displayCloseButton(false)

        sheet.cancelableOutside(false)
    }

    private class DismissTvShowSheetAction(
        private val sheet: TvShowSheet
    ) : () -> Unit {
        override fun invoke() {
            sheet.dismiss()
        }
    }

    private class ResumeOnCloseAction(
        private val closeTag: Ref.BooleanRef,
        private val activity: DetailActivity
    ) : () -> Unit {
        override fun invoke() {
            // closeTag is the BooleanRef passed in by the caller, so after the sheet closes the
            // caller sees true.
            closeTag.element = true
            DeviceManager.getInstance().unregister(activity)
            // The player is resumed only after the activity is unregistered, so video continues
            // once the TV show sheet is gone.
            activity.getDetailPlayerOf().currentPlayer.onVideoResume()
        }
    }

}
