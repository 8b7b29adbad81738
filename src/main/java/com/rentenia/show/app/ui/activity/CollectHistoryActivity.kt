/*
 * Reads all favourites once in onCreate and shows them newest first, in a list whose adapter wraps
 * the collects list directly. The clear-all and single-delete sheets each ask for confirmation
 * first. They then remove the rows through HistoryManager with the DAO and apply the same change
 * to collects before refreshing the adapter, so the screen never reloads from the table. A tap
 * builds a Movie from the favourite for DetailActivity, or passes the favourite's name to
 * WebViewActivity.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.history.CollectHistoryDao
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.databinding.ActivityCollectHistoryBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.HistoryManager
import com.rentenia.show.framework.util.singleClick

/**
 * Lists the favourites; a tap opens the title, a long press deletes one entry and the toolbar
 * button deletes them all.
 */
class CollectHistoryActivity : BaseADActivity() {

    private val binding by ActivityViewBinding(ActivityCollectHistoryBinding::class.java, this)
    /**
     * lazy defers getDatabase until its first use, the getAll call near the end of onCreate, when
     * the activity can serve as a context.
     */
    private val collectDao: CollectHistoryDao by lazy {
        AppDatabase.getDatabase(this).collectHistoryDao()
    }
    /**
     * Assigned in onCreate; the handlers that read it run only on user input, which comes after
     * that.
     */
    private lateinit var collectAdapter: BaseQuickAdapter<CollectHistory, BaseViewHolder>
    /** The adapter's own list: the delete handlers change it in place, then refresh the adapter. */
    private val collects: MutableList<CollectHistory> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = binding.toolbarLayout.layoutTitleBar
        adjustViewHeight(this, titleBar.vIncludeStatusBarHeightDynamic)
        titleBar.title.text = intent.getStringExtra("title")
        titleBar.imgBack.singleClick { finish() }

        // The toolbar's work button acts as "clear all" on this screen.
        titleBar.imgDoWork.setImageResource(R.mipmap.ic_delete)
        titleBar.imgDoWork.visibility = View.VISIBLE
        // On OK the table is cleared through HistoryManager, the list is emptied in place and the
        // adapter is redrawn; Cancel does nothing.
        titleBar.imgDoWork.singleClick {
            InfoSheet().showWith(this) {
                style(SheetStyle.DIALOG)
                title(R.string.title_clean)
                setContentRes(R.string.tip_clean)
                onNegative(R.string.cancel) { }
                setPositiveButtonRes(R.string.ok) {
                    HistoryManager.clearCollect(collectDao)
                    collects.clear()
                    collectAdapter.notifyDataSetChanged()
                    // The empty layout replaces the now-empty list, as it does on first load when
                    // no favourites exist.
                    collectAdapter.setEmptyView(R.layout.empty_view)
                }
            }
        }

        collectAdapter =
            object : BaseQuickAdapter<CollectHistory, BaseViewHolder>(R.layout.item_history, collects) {
                override fun convert(holder: BaseViewHolder, item: CollectHistory) {
                    // Glide is tied to the adapter's context, and each row loads its own picture
                    // into img_picture.
                    Glide.with(context).load(item.vodPic)
                        .into(holder.getView<ImageView>(R.id.img_picture))
                    holder.setText(R.id.txt_title, item.vodName)
                    holder.setText(R.id.txt_link, item.vodDesc)
                    // vodBlurb may be null: trim runs only on a value, and null is passed on
                    // unchanged.
                    holder.setText(R.id.txt_plot, item.vodBlurb?.trim())
                    holder.setText(R.id.txt_site_name, item.siteName)
                    // Favourites store no playback position, so the row's progress text is hidden.
                    holder.setGone(R.id.txt_progress, true)
                }
            }

        // As on the watch history screen: the detail screen when the video switch is on, a web
        // search by name otherwise.
        collectAdapter.setOnItemClickListener { _, _, position ->
            val collect = collects[position]
            // Only the site code, id and picture go into the Movie, which the detail screen
            // receives under the "movieItem" key.
            if (VideoApplication.videoSwitchOn) {
                val movie = Movie()
                movie.channelCode = collect.siteCode
                movie.vodId = collect.vodId
                movie.vodPic = collect.vodPic
                startActivity(Intent(this, DetailActivity::class.java).putExtra("movieItem", movie))
            } else {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("item_name", collect.vodName))
            }
        }

        collectAdapter.setOnItemLongClickListener { _, _, position ->
            val collect = collects[position]
            InfoSheet().showWith(this) {
                style(SheetStyle.DIALOG)
                title(R.string.delete_title)
                setContentRes(R.string.delete_tip)
                onNegative(R.string.cancel) { }
                setPositiveButtonRes(R.string.ok) {
                    // The entry is taken before the sheet opens, so removal goes by object rather
                    // than by a position that may have moved.
                    HistoryManager.deleteCollect(collectDao, collect)
                    // remove matches by data class equality, which includes the unique id, so only
                    // this entry goes; notifyDataSetChanged then redraws the whole list.
                    collects.remove(collect)
                    collectAdapter.notifyDataSetChanged()
                }
            }
            // Returning true consumes the long press, so no tap follows it.
            true
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = collectAdapter

        // Rows arrive newest first by descending id. They are added after the adapter is attached,
        // so the adapter must be told of the change.
        collects.addAll(collectDao.getAll())
        if (collects.isNotEmpty()) {
            collectAdapter.notifyDataSetChanged()
        } else {
            // With nothing stored, the empty layout takes the list's place.
            collectAdapter.setEmptyView(R.layout.empty_view)
        }

        // Ads are requested only when debugEnabled is set.
        if (VideoApplication.debugEnabled) {
            initMobileAds("adapterBanner")
        }
    }
}
