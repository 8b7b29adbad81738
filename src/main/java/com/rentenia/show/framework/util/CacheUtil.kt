/*
 * Shared stateless helper that empties the app's cache folders.
 */
package com.rentenia.show.framework.util

import android.content.Context

class CacheUtil private constructor() {
    /**
     * Deletes everything in the app's internal and external cache folders, keeping the folders.
     */
    fun clearAllCache(context: Context) {
        // externalCacheDir can be null when external storage is unavailable, so listOfNotNull
        // drops it; listFiles may also return null, which skips that folder.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    companion object {
        private val instance = CacheUtil()
        fun getInstance() = instance
    }
}
