/*
 * Runs on a timer and works through DetailActivity's cached watch record. While the cache is
 * empty, it loads the record from the DAO by video id and site code. Once the player is ready, it
 * copies the position and duration into the record and saves it through HistoryManager.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.framework.util.HistoryManager
import java.util.Date
import java.util.TimerTask

/**
 * Saves the watch position for one video and site each time the timer fires.
 */
class WatchHistoryTimerTask constructor(
    private val activity: DetailActivity,
    private val vodId: Long,
    private val siteCode: String
) : TimerTask() {
    override fun run() {

        // 找不到保存的记录的时候，从数据库找
        if (activity.getWatchHistory() == null) {
            // A null result leaves the cache empty, so the lookup repeats on the next run and
            // nothing is saved.
            activity.setWatchHistory(activity.getWatchDao().getByVodIdAndSiteCode(vodId, siteCode))
        }

        // 播放器已经准备就绪
        if (activity.getWatchHistory() != null && activity.isPlayerReady()) {
            activity.getWatchHistory()?.apply {
                this.seek = activity.getCurrentPosition()
                this.total = activity.getDuration()
                // For example, with total 120000 and seek 118000 the gap is 2000, which is at most
                // 3000, so seek is stored as 120000.
                if (this.total - this.seek <= 3000) this.seek = this.total
                this.time = Date().time

                HistoryManager.saveWatch(activity.getWatchDao(), this)
            }
        }
    }
}
