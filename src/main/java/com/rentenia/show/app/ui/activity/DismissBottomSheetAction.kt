/*
 * Wraps BottomSheet.dismiss as a no-argument function so it can serve as a button action.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.framework.widget.BottomSheet

class DismissBottomSheetAction(private val sheet: BottomSheet) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
