/*
 * Binds episode entries to item_detail_serial rows and shows each entry's title. The row whose
 * adapter position equals the activity's current serial index is highlighted. The highlight is
 * read from the activity only while binding, so rows must be rebound before it moves after the
 * selection changes.
 */
package com.rentenia.show.app.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.framework.util.MovieUrlModel

class SerialAdapter(list: MutableList<MovieUrlModel>, private val activity: DetailActivity) :
    BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(
        R.layout.item_detail_serial, list
    ) {
    override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
        holder.setText(R.id.serial_num, item.title)

        // 高亮当前播放的剧集
        if (activity.getCurrentSerial() == holder.absoluteAdapterPosition) {
            // Accent colour plus the visible playing marker mark the current episode.
            holder.setTextColorRes(R.id.serial_num, R.color.colorAccent)
            holder.setVisible(R.id.serial_playing, true)
        } else {
            // Both branches set colour and visibility, because a recycled holder keeps the
            // previous row's state.
            holder.setTextColorRes(R.id.serial_num, R.color.black)
            holder.setVisible(R.id.serial_playing, false)
        }
    }
}
