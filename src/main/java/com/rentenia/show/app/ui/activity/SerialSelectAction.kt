/*
 * Passes a chosen episode index straight to DetailActivity.selectSerial.
 */
package com.rentenia.show.app.ui.activity

class SerialSelectAction(private val activity: DetailActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectSerial(index)
    }
}
