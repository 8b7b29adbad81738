/*
 * A multi-type adapter with load-more support that mixes movie rows and native ad rows in one
 * list. Each Movie's item type selects a layout through the mapping set up in init and a branch in
 * convert. Movie rows get an optional resize, then name, score, remark and a Glide poster. Ad rows
 * build an AdLoader with AdConfig.nativeAdUnitId on every bind, and the TemplateView is filled
 * only when a native ad arrives.
 */
package com.rentenia.show.app.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.base.AdConfig

/**
 * 影片列表【加载更多】
 */
class LoadMoreAdapter(resultList: MutableList<Movie>, var picWidth: Int = 0, var picHeight: Int = 0) :
    BaseMultiItemQuickAdapter<Movie, BaseViewHolder>(resultList), LoadMoreModule {

    /**
     * Maps Movie.type_movie to the movie cell and Movie.type_ad to the native-ad cell; the
     * holder's itemViewType in convert comes from this mapping.
     */
    init {
        addItemType(Movie.type_movie, R.layout.item_category_movie)
        addItemType(Movie.type_ad, R.layout.item_ad_native)
    }

    override fun convert(holder: BaseViewHolder, item: Movie) {
        when (holder.itemViewType) {
            Movie.type_movie -> {
                if (picWidth != 0 && picHeight != 0) {
                    val relativeLayout = holder.getView<RelativeLayout>(R.id.item_relativeLayout)
                    val layoutParams = relativeLayout.layoutParams
                    layoutParams.width = picWidth
                    layoutParams.height = picHeight
                    relativeLayout.layoutParams = layoutParams
                }
                holder.setVisible(R.id.movie_score_layout, true)
                holder.setText(R.id.movie_name, item.vodName)
                // A score of "0" or "0.0" leaves the score text unset in this branch.
                if (item.vodScore != "0" && item.vodScore != "0.0") {
                    holder.setText(R.id.movie_score, item.vodScore)
                }
                holder.setText(R.id.movie_remark, item.vodRemarks)

                Glide.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre)
                    .error(R.drawable.pic_movie_pre_background).into(holder.getView<ImageView>(R.id.movie_img))
            }
            //插入的广告
            Movie.type_ad -> {
                // A new loader and request are created each time this row is bound, including when
                // the view is rebound on scroll.
                val builder: AdLoader.Builder =
                    AdLoader.Builder(context, AdConfig.nativeAdUnitId)
                // Runs asynchronously after convert has returned, and writes into the holder
                // captured here; ad_template is made visible only once an ad has loaded.
                builder.forNativeAd { nativeAd ->
                    holder.setVisible(R.id.ad_template, true)
                    // The background color can be set to transparent as the ad will specify a background color.
                    val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable()).build()
                    val template = holder.getView<TemplateView>(R.id.ad_template)
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                }

                // A failed load does nothing, so the template's visibility stays as it was.
                val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    }
                }).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }
}
