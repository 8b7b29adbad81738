/*
 * Wraps DownloadSheet.dismiss as a no-argument function so it can serve as a button action.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.framework.widget.DownloadSheet

class DismissDownloadSheetAction(private val sheet: DownloadSheet) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
