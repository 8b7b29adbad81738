/*
 * Binds Movie rows into a RecyclerView through BaseQuickAdapter, choosing which fields to show by
 * the layout resource given to the constructor. When picWidth and picHeight are both non-zero,
 * each row's container is resized to them. Rows with a name get their texts, a Glide-loaded poster
 * and a click listener that opens DetailActivity or WebViewActivity depending on
 * VideoApplication.videoSwitchOn. Rows without a name are reset to a placeholder with empty texts
 * and no listener.
 */
package com.rentenia.show.app.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.activity.DetailActivity
import com.rentenia.show.app.ui.activity.WebViewActivity

/**
 * 影片列表adapter
 */
class CategoryRecyclerAdapter(var layoutResId: Int, movieList: MutableList<Movie>, column: Int = 3, var picWidth: Int = 0, var picHeight: Int = 0) :
    BaseQuickAdapter<Movie, BaseViewHolder>(layoutResId, movieList) {


    override fun convert(holder: BaseViewHolder, item: Movie) {
        // Both sizes must be non-zero, so a zero in either keeps the size from the layout XML;
        // assigning layoutParams back makes the view lay out again with the new size.
        if (picWidth != 0 && picHeight != 0) {
            val relativeLayout = holder.getView<RelativeLayout>(R.id.item_relativeLayout)
            val layoutParams = relativeLayout.layoutParams
            layoutParams.width = picWidth
            layoutParams.height = picHeight
            relativeLayout.layoutParams = layoutParams
        }

        // A null or empty name sends the row to the reset branch at the end instead of binding any
        // of its data.
        if (item.vodName != null && item.vodName != "") {
            holder.setText(R.id.movie_name, item.vodName)
            // layoutResId is fixed per adapter instance, so every row of one adapter takes the
            // same branch.
            when (layoutResId) {
                R.layout.item_category_movie -> { //影片
                    holder.setVisible(R.id.movie_score_layout, true)

                    // Scores of "0" and "0.0" count as no score and show empty.
                    if (item.vodScore != "0" && item.vodScore != "0.0") {
                        holder.setText(R.id.movie_score, item.vodScore)
                    } else holder.setText(R.id.movie_score, "")
                }
                R.layout.item_category_movie_long -> { //长视频
                    val vodBlurb = item.vodBlurb
                    // "&amp;" is removed before "nbsp;", so "&amp;nbsp;Hi " becomes "nbsp;Hi ",
                    // then "Hi ", then "Hi". A null blurb stays null.
                    var vodBlurbFilter = vodBlurb?.replace("&amp;", "");
                    vodBlurbFilter = vodBlurbFilter?.replace("nbsp;", "");
                    vodBlurbFilter = vodBlurbFilter?.trim() //去空格
                    holder.setText(R.id.movie_desc, vodBlurbFilter)
                }
                else -> {  //默认
                    holder.setText(R.id.movie_actor, item.vodActor)
                    // The description joins four fields with slashes, so area A, type B, year C
                    // and remarks D show as "A/B/C/D".
                    holder.setText(R.id.movie_desc, item.vodArea + "/" + item.typeName + "/" + item.vodYear + "/" + item.vodRemarks)
                }
            }

            // The remark is set in every branch, so the default layout shows vodRemarks both here
            // and as the last part of the description.
            holder.setText(R.id.movie_remark, item.vodRemarks)

            // Glide shows pic_movie_pre while loading and pic_movie_pre_background if the load
            // fails.
            Glide.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre).error(R.drawable.pic_movie_pre_background)
                .into(holder.getView<ImageView>(R.id.movie_img))

            // lastClickTime is local to this bind and captured by the listener, so the guard is
            // per bound row and starts over on each rebind; the first click compares against 0 and
            // always passes.
            var lastClickTime = 0L
            holder.itemView.setOnClickListener {
                //1.5秒内重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                // The time is stored even for ignored clicks, so after an accepted click, taps
                // 1000 ms apart each see a 1000 ms interval and are all dropped.
                lastClickTime = System.currentTimeMillis()
                if (interval < 1500L) {
                    return@setOnClickListener
                }
                if (item.vodName != null && item.vodName != "") {
                    // With the video switch on the whole Movie goes to the detail screen; otherwise
                    // only the name goes to the web view.
                    if (VideoApplication.videoSwitchOn) {
                        // The whole Movie travels as an Intent extra, so Movie must be
                        // Serializable or Parcelable.
                        context.startActivity(Intent(context, DetailActivity::class.java).apply {
                            putExtra("movieItem", item)
                        })
                    } else {
                        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                            putExtra("item_name", item.vodName)
                        })
                    }
                }
            }
        } else {
            // Rows without a name get only the placeholder image, no texts and no click listener.
            holder.setImageResource(R.id.movie_img, R.drawable.pic_movie_pre);
            // getViewOrNull lets this clear rows whose layout lacks some of these ids without
            // failing.
            listOf(R.id.movie_name, R.id.movie_score, R.id.movie_desc, R.id.movie_actor, R.id.movie_remark)
                .forEach { holder.getViewOrNull<TextView>(it)?.text = "" }
            // Removes any listener left from an earlier binding of this recycled holder.
            holder.itemView.setOnClickListener(null)
        }
    }
}
