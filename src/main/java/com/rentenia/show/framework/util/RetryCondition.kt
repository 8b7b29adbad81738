/*
 * Lets a caller end RetryHelper's loop before maxRetries is reached.
 */
package com.rentenia.show.framework.util

interface RetryCondition {
    fun shouldStop(): Boolean
}
