/*
 * Sets up a DownloadSheet for one movie as a (DownloadSheet) -> Unit. A null title shows as empty,
 * the close icon dismisses the sheet, and any dismissal resumes the activity's player. Clicks do
 * nothing, and the standard buttons are hidden.
 */
package com.rentenia.show.app.ui.activity

import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.widget.DownloadSheet

class DownloadSheetConfigurer(
    private val title: String?,
    private val movie: Movie,
    private val activity: DetailActivity
) : (DownloadSheet) -> Unit {
    override fun invoke(sheet: DownloadSheet) {
        sheet.title(title ?: "")
        sheet.withIconButton(IconButton(R.mipmap.icon_close), DismissDownloadSheetAction(sheet))

        // 窗口不见时恢复视频播放
        sheet.setDismissListener(ResumePlayerAction(activity))

        // 点击事件为空
        sheet.setClickListener(EmptyAction)

        // The movie is handed to the sheet after the listeners are attached.
        sheet.setMovie(movie)

        sheet.displayNegativeButton(false)

        sheet.displayPositiveButton(false)

        sheet.displayCloseButton(false)

        // An outside tap cannot dismiss the sheet, but the close icon still can, and that
        // dismissal also resumes playback.
        sheet.cancelableOutside(false)
    }
}
