/*
 * Wraps BottomSheet.dismiss as a no-argument function, the same as DismissBottomSheetAction.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.framework.widget.BottomSheet

class DismissSheetAction(private val sheet: BottomSheet) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
