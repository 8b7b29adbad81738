/*
 * Back button handler for DetailActivity that calls onBackPressed, but ignores any click that
 * comes less than 1500 ms after the previous one.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class BackClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: DetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        // The timestamp is updated even for ignored clicks, so steady rapid tapping stays
        // suppressed until a 1500 ms pause.
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        activity.onBackPressed()
    }

}
