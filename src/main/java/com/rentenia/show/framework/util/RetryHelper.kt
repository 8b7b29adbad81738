/*
 * Runs block up to maxRetries times with retryDelay milliseconds before each run, and stops early
 * once the listener reports shouldStop.
 */
package com.rentenia.show.framework.util

import kotlinx.coroutines.delay

class RetryHelper {

    private var retryCount = 0
    var maxRetries = 5
    var retryDelay = 5000L
    private var listener: RetryCondition? = null

    suspend fun recursionRetry(block: () -> Unit) {
        // With the defaults, block runs at most 5 times, the first run after 5 seconds.
        while (!(listener?.shouldStop() == true) && retryCount < maxRetries) {
            delay(retryDelay)
            retryCount++
            block()
        }
        retryCount = 0
    }

    fun setListener(lis: RetryCondition) {
        listener = lis
    }
}
