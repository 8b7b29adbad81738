/*
 * Shows Android toasts from a string resource or from text. showToastAt adds placement for only
 * two exact gravity values.
 */
package com.rentenia.show.framework.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun showToastRes(resId: Int, context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, resId, duration).show()
}

fun showToastText(text: String, context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, text, duration).show()
}

/**
 * 按指定位置（居中或顶部）显示
 */
fun showToastAt(
    text: String,
    context: Context,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.CENTER,
) {
    /**
     * 通过 setGravity() 设置对齐方式，y 参数设定 Toast 的偏移，正数向下偏移，负数向上偏移。
     */
    when (gravity) {
        Gravity.CENTER -> {
            Toast.makeText(context, text, duration).apply {
                setGravity(
                    Gravity.CENTER,
                    0, 0
                )
            }.show()
        }

        // A combined value such as Gravity.TOP or CENTER_HORIZONTAL does not equal Gravity.TOP, so
        // it falls to the default branch.
        Gravity.TOP -> {
            Toast.makeText(context, text, duration).apply {
                setGravity(
                    Gravity.TOP,
                    0, 400
                )
            }.show()
        }

        else -> {
            // Any other gravity, such as Gravity.BOTTOM, is ignored and the toast appears at its
            // default position.
            Toast.makeText(context, text, duration).show()
        }
    }
}
