/*
 * Converts dp to pixels with the display density, rounding by adding 0.5 and truncating; e.g. 10
 * dp at density 2.625 gives 26.75, then 26.
 */
package com.rentenia.show.framework.util

import android.content.Context

object DimensionUtil {
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toDouble())

    fun dp2px(context: Context?, dp: Double): Int =
        (dp * context!!.resources.displayMetrics.density + 0.5).toInt()
}
