/*
 * Feeds Movie items to a Banner carousel through BannerImageAdapter. Each page shows
 * vodPicScreenshot with 30-pixel rounded corners, or the placeholder drawable when the screenshot
 * is null or empty. Clicking a page opens DetailActivity with the Movie or WebViewActivity with
 * its name, depending on VideoApplication.videoSwitchOn, and it starts the activity from the
 * Context passed to the constructor.
 */
package com.rentenia.show.app.adapter

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.activity.DetailActivity
import com.rentenia.show.app.ui.activity.WebViewActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 轮播图
 */
class CommonBannerAdapter(
    val context: Context,
    var bannerList: List<Movie>,
) : BannerImageAdapter<Movie>(bannerList) {

    override fun onBindView(
        holder: BannerImageHolder?,
        movie: Movie?,
        position: Int,
        size: Int
    ) {
        // A null movie skips image loading; its page still gets a listener, but that listener does
        // nothing because the movie check below fails.
        movie?.let {
            if (null != it.vodPicScreenshot && "" != it.vodPicScreenshot) {
                // Glide is scoped to the holder's ImageView, so the request is tied to that view
                // rather than to the adapter's context.
                Glide.with(holder!!.imageView).load(
                    it.vodPicScreenshot
                ).placeholder(R.drawable.pic_movie_pre).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(30))
                ).into(holder.imageView)
            } else {
                Glide.with(holder!!.imageView).load(R.drawable.pic_movie_pre).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(30))
                ).into(holder.imageView)
            }
        }

        // Same per-bind 1.5 s guard as in CategoryRecyclerAdapter: the first click always passes,
        // and every click, even an ignored one, restarts the timer.
        var lastClickTime = 0L
        holder?.itemView?.setOnClickListener {
            //1.5秒内重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500L) {
                return@setOnClickListener
            }
            if (null != movie) {
                // With the switch on the whole Movie goes to the detail screen; otherwise only
                // the name goes to the web view.
                if (VideoApplication.videoSwitchOn) {
                    context.startActivity(Intent(context, DetailActivity::class.java).apply {
                        putExtra("movieItem", movie)
                    })
                } else {
                    context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                        putExtra("item_name", movie?.vodName)
                    })
                }
            }
        }
    }
}
