/*
 * Binds each download row: the poster through Glide, the title, the site name, and the status
 * views that DownloadManageFragment.updateItemView fills.
 */
package com.rentenia.show.app.ui.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.framework.util.MovieUrlModel

class HistoryAdapter(
    private val fragment: DownloadManageFragment,
    data: MutableList<MovieUrlModel>
) :
    BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(R.layout.item_download_history, data) {

    override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
        Glide.with(context).load(item.movie?.vodPic)
            .into(holder.getView<ImageView>(R.id.img_picture_download))

        holder.setText(R.id.txt_title_download, item.movie?.vodName)

        // A channel code stored as the text "null" falls back to the current site's code.
        val site = if (item.movie?.channelCode == "null") {
            VideoApplication.sites[VideoApplication.currentSite.siteCode]
        } else {
            VideoApplication.sites[item.movie?.channelCode]
        }
        holder.setText(R.id.site_name, site?.siteName)
        fragment.updateItemView(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: MovieUrlModel, payloads: List<Any>) {
        // Rebinds that carry a payload, such as the one updateItem sends, skip the image load and
        // refresh only the status views.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            fragment.updateItemView(holder, item)
        }
    }
}
