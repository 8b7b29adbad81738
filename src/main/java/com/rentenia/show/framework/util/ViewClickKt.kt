package com.rentenia.show.framework.util

import android.view.View

/**
 * One lock is shared by every view using setOnSingleClickListener, so a click on any of them
 * blocks the others.
 */
var clickLocked = false
var resetRunnable = Runnable { clickLocked = false }

// 只响应第一次点击，最后一次点击 1 秒后才解锁
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener {
        if (!clickLocked) {
            clickLocked = true
            action(it)
        }
        removeCallbacks(resetRunnable)
        postDelayed(resetRunnable, 1000)
    }
}

// 距上次点击不足 wait 毫秒（默认 1.5 秒）的点击被忽略
fun View.singleClick(wait: Long = 1500, action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis - lastClickTime
        // This is updated even for ignored clicks, so taps that keep coming under wait
        // apart never fire.
        lastClickTime = System.currentTimeMillis()
        if (interval < wait) {
            return@setOnClickListener
        }
        action()
    }
}
