/*
 * A load-more adapter for movie search results that always uses the item_category_movie layout.
 * Each row's container is resized when both picWidth and picHeight are non-zero. Name, score and
 * remark are then set, with "0" and "0.0" scores leaving the score text unset. The poster loads
 * through Glide with the same placeholder and error drawables as the other movie adapters.
 */
package com.rentenia.show.app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie

class SearchMovieAdapter(resultList: MutableList<Movie>, val picWidth: Int = 0, val picHeight: Int = 0) :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.item_category_movie, resultList), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: Movie) {
        if (picWidth != 0 && picHeight != 0) {
            val relativeLayout = holder.getView<RelativeLayout>(R.id.item_relativeLayout)
            val layoutParams = relativeLayout.layoutParams
            layoutParams.width = picWidth
            layoutParams.height = picHeight
            relativeLayout.layoutParams = layoutParams
        }
        holder.setText(R.id.movie_name, item.vodName)
        if (item.vodScore != "0" && item.vodScore != "0.0") {
            holder.setText(R.id.movie_score, item.vodScore)
        }
        holder.setText(R.id.movie_remark, item.vodRemarks)

        Glide.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre)
            .error(R.drawable.pic_movie_pre_background).into(holder.getView<ImageView>(R.id.movie_img))
    }
}
