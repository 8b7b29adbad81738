/*
 * Shows each MovieUrlModel as a row with its title and, when the row has an entity, a
 * NumberProgressBar whose prefix text names the download state. According to the code's own
 * labels, status codes 0 to 5 are not started, added, downloading, paused, finished and failed.
 * Any other code hides the bar.
 */
package com.rentenia.show.app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.rentenia.show.R
import com.rentenia.show.framework.util.MovieUrlModel

/**
 * 下载列表adapter
 */
class DownloadAdapter(layoutResId: Int, urlList: MutableList<MovieUrlModel>?) : BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(layoutResId, urlList) {
    override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
        holder.setText(R.id.serial_num, item.title)
        // Rows without an entity get only the title, and the progress bar is left as it was.
        item.entity?.let {
            val downloadProgressBar = holder.getView<NumberProgressBar>(R.id.downloadProgressBar)
            // Status 4 pins the bar to 100 whatever is stored, so a finished entry with
            // currentProgress 97 still shows 100.
            if (item.entity?.status == 4) {
                downloadProgressBar.progress = 100
            } else {
                // toInt drops any fraction of the stored progress.
                downloadProgressBar.progress = item.entity?.currentProgress!!.toInt()
            }

            val status = item.entity?.status
            when (status) {
                1 -> {  //已添加
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_pre)
                }
                2 -> {  //下载中
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_ing)
                }
                4 -> {  //下载完成
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_over)
                }
                3 -> {  //暂停
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_pause)
                }
                0 -> {  //未开始
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_start)
                }
                5 -> {  //失败
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.prefix = context.getString(R.string.download_status_retry)
                }
                else -> {   //默认 隐藏
                    // GONE rather than INVISIBLE, so the bar also gives up its space in the row.
                    downloadProgressBar.visibility = View.GONE
                }
            }
        }
    }

}
