/*
 * Sets up the episode-picking BottomSheet for DetailActivity as a (BottomSheet) -> Unit. A null
 * title shows as empty, the close icon dismisses the sheet, a chosen index goes to the activity,
 * and all three standard buttons are hidden.
 */
package com.rentenia.show.app.ui.activity

import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.show.R
import com.rentenia.show.framework.widget.BottomSheet

class BottomSheetConfigurer(
    private val title: String?,
    private val activity: DetailActivity
) : (BottomSheet) -> Unit {
    override fun invoke(sheet: BottomSheet) {
        sheet.title(title ?: "")
        sheet.withIconButton(IconButton(R.mipmap.icon_close), DismissBottomSheetAction(sheet))

        sheet.onSerialSelected(SerialSelectAction(activity))

        sheet.displayNegativeButton(false)

        sheet.displayPositiveButton(false)

        sheet.displayCloseButton(false)
    }

}
