/*
 * Saves, deletes and looks up watch and collect history rows through the DAOs passed in, keeping
 * no state of its own. A record with id 0 counts as not yet stored, so the save methods look for a
 * row with the same vodId and siteCode to choose between update and insert. The find methods
 * prefer a non-zero id over that pair.
 */
package com.rentenia.show.framework.util

import app.db.history.CollectHistoryDao
import app.db.history.WatchHistoryDao
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.WatchHistory

object HistoryManager {
    /**
     * Changes the passed record, which may take the stored row's id, seek and serial. Example: a
     * record with id 0, seek 0 and serial 0 that matches a row with id 7, seek 12000 and serial 2
     * becomes id 7 with that progress and is updated.
     */
    fun saveWatch(watchHistoryDao: WatchHistoryDao, watchHistory: WatchHistory) {
        // 新记录没有进度时，沿用已有记录的进度
        if (watchHistory.id == 0L) {
            // Without both vodId and siteCode no lookup happens, so the record is inserted as new.
            if (watchHistory.vodId != null && watchHistory.siteCode != null) {
                watchHistoryDao.getByVodIdAndSiteCode(watchHistory.vodId!!, watchHistory.siteCode!!)?.let {
                    watchHistory.id = it.id
                    // If either seek or serial is already set, the caller's progress is kept.
                    if (watchHistory.seek == 0L && watchHistory.serial == 0) {
                        watchHistory.seek = it.seek
                        watchHistory.serial = it.serial
                    }
                }
            }
        }
        if (watchHistory.id != 0L) {
            // A stored record whose seek is still 0 is not written at all.
            if (watchHistory.seek != 0L) {
                watchHistoryDao.update(watchHistory)
            }
        } else {
            watchHistoryDao.insert(watchHistory)
        }
    }

    fun saveCollect(collectHistoryDao: CollectHistoryDao, collectHistory: CollectHistory) {
        if (collectHistory.id != 0L) {
            collectHistoryDao.update(collectHistory)
        } else {
            // Both fields must be non-null here or !! throws NullPointerException; a matching row
            // keeps its own id and only its five display fields change.
            val history = collectHistoryDao.getByVodIdAndSiteCode(collectHistory.vodId!!, collectHistory.siteCode!!)
            if (history != null) {
                history.vodPic = collectHistory.vodPic
                history.vodBlurb = collectHistory.vodBlurb
                history.vodName = collectHistory.vodName
                history.siteName = collectHistory.siteName
                history.vodDesc = collectHistory.vodDesc
                collectHistoryDao.update(history)
            } else {
                collectHistoryDao.insertAndReturnId(collectHistory)
            }
        }
    }

    fun deleteWatch(watchHistoryDao: WatchHistoryDao, watchHistory: WatchHistory) {
        if (watchHistory.id != 0L) {
            watchHistoryDao.delete(watchHistory)
        }
    }

    fun deleteCollect(collectHistoryDao: CollectHistoryDao, collectHistory: CollectHistory) {
        if (collectHistory.id != 0L) {
            collectHistoryDao.delete(collectHistory)
        }
    }

    fun clearWatch(watchHistoryDao: WatchHistoryDao) {
        watchHistoryDao.clear()
    }

    fun clearCollect(collectHistoryDao: CollectHistoryDao) {
        collectHistoryDao.deleteAll()
    }

    fun findWatch(
        watchHistoryDao: WatchHistoryDao,
        id: Long?,
        vodId: Long?,
        siteCode: String?,
    ): WatchHistory? {
        //当有id和没有id的情况
        if (id != null && id != 0L) {
            // Loads every row and filters in memory; a non-zero id wins even when vodId and
            // siteCode are also given.
            return watchHistoryDao.getAll().find { it.id == id }
        } else if (vodId != null && siteCode != null) {
            return watchHistoryDao.getByVodIdAndSiteCode(vodId, siteCode)
        }
        return null
    }

    fun findCollect(
        collectHistoryDao: CollectHistoryDao,
        id: Long?,
        vodId: Long?,
        siteCode: String?,
    ): CollectHistory? {
        if (id != null && id != 0L) {
            return collectHistoryDao.getAll().find { it.id == id }
        } else if (vodId != null && siteCode != null) {
            return collectHistoryDao.getByVodIdAndSiteCode(vodId, siteCode)
        }
        return null
    }
}
