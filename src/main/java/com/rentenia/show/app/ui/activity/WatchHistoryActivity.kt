/*
 * Shows the stored watch history as a vertical list and lets the user reopen an entry, delete one,
 * or clear all of them. Rows are read once from the DAO into histories, which is the same list
 * object given to the adapter. Every delete or clear first changes the database through
 * HistoryManager, then mutates that list and calls notifyDataSetChanged. Tapping a row opens
 * either the detail screen or a web search. A long press, or the toolbar delete button, asks for
 * confirmation in a dialog before anything is removed.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.history.WatchHistoryDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.WatchHistory
import com.rentenia.show.databinding.ActivityWatchHistoryBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.HistoryManager
import com.bumptech.glide.Glide

class WatchHistoryActivity : BaseADActivity() {

    private val binding: ActivityWatchHistoryBinding by ActivityViewBinding(ActivityWatchHistoryBinding::class.java, this)
    private val backButton: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutTitleBar.title }
    private val workButton: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    /**
     * First resolved by the getAll call at the end of onCreate, and the delete and clear dialogs
     * reuse the same instance.
     */
    private val historyDao: WatchHistoryDao by lazy {
        AppDatabase.getDatabase(this).watchHistoryDao()
    }
    private lateinit var historyAdapter: BaseQuickAdapter<WatchHistory, BaseViewHolder>
    /**
     * Handed to the adapter at construction, and the load, delete and clear paths all mutate this
     * list in place instead of replacing it.
     */
    private var histories: MutableList<WatchHistory> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_history)

        adjustViewHeight(this, binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic)

        // If the starting intent has no "title" extra, getStringExtra returns null and the title
        // shows as empty text.
        titleView.text = intent.getStringExtra("title")

        backButton.setOnClickListener(object : View.OnClickListener {
            // This state belongs to this listener only and starts at 0, so the first tap always
            // passes the 1.5 s check.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks that follow the previous one within 1.5 s
                val currentTime = System.currentTimeMillis()
                val diff = currentTime - lastClickTime
                // This is updated even when the click is then ignored, so steady tapping keeps
                // blocking finish: after a passing tap at T, taps at T+1000 and T+2000 are both
                // dropped, because each is only 1000 ms after the one before.
                lastClickTime = System.currentTimeMillis()
                if (diff < 1500L) {
                    return
                }
                finish()
            }
        })
        workButton.setImageResource(R.mipmap.ic_delete)
        workButton.visibility = View.VISIBLE
        workButton.setOnClickListener(object : View.OnClickListener {
            // This counter is separate from the back button's, so the two buttons are throttled
            // independently by the same 1500 ms rule.
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                val diff = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (diff < 1500L) {
                    return
                }
                InfoSheet().showWith(this@WatchHistoryActivity) {
                    style(SheetStyle.DIALOG)
                    setTheme(R.style.BottomSheetSignNightTheme)
                    title(R.string.title_clean)
                    setContentRes(R.string.tip_clean)

                    onNegative(R.string.cancel) { }

                    // The database is cleared before the in-memory list, and the empty view is
                    // attached last because the list is now blank.
                    setPositiveButtonRes(R.string.ok) {
                        HistoryManager.clearWatch(historyDao)
                        histories.clear()
                        historyAdapter.notifyDataSetChanged()
                        historyAdapter.setEmptyView(R.layout.empty_view)
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
            }
        })

        historyAdapter =
            object : BaseQuickAdapter<WatchHistory, BaseViewHolder>(R.layout.item_history, histories) {
                // This runs for each bound row: Glide loads the poster into the recycled
                // ImageView, and the plot text is trimmed of leading and trailing whitespace.
                override fun convert(helper: BaseViewHolder, item: WatchHistory) {
                    Glide.with(context).load(item.vodPic)
                        .into(helper.getView<ImageView>(R.id.img_picture))
                    helper.setText(R.id.txt_title, item.vodName)
                    helper.setText(R.id.txt_link, item.serialName)
                    helper.setText(R.id.txt_plot, item.vodBlurb.trim())
                    helper.setText(R.id.txt_site_name, item.siteName)
                    val progress = helper.getView<NumberProgressBar>(R.id.txt_progress)
                    progress.visibility = View.VISIBLE
                    // The bar's maximum is the total and its value is the seek position, both
                    // narrowed to Int; for example, total 3600 and seek 900 fill a quarter of the
                    // bar.
                    progress.max = item.total.toInt()
                    progress.progress = item.seek.toInt()
                }
            }

        // Only site code, id and picture are copied into the Movie for the detail screen; without
        // the video switch (videoSwitchOn) a web search by name opens instead.
        historyAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val history = adapter.data[position] as WatchHistory
            val movie = Movie()
            movie.channelCode = history.siteCode
            movie.vodId = history.vodId
            movie.vodPic = history.vodPic
            if (VideoApplication.videoSwitchOn) {
                val intent = Intent(
                    this@WatchHistoryActivity,
                    DetailActivity::class.java
                )
                intent.putExtra("movieItem", movie)
                startActivity(intent)
            } else {
                val intent = Intent(
                    this@WatchHistoryActivity,
                    WebViewActivity::class.java
                )
                intent.putExtra("item_name", history.vodName)
                startActivity(intent)
            }
        }

        historyAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val history = adapter.data[position] as WatchHistory
            InfoSheet().showWith(this@WatchHistoryActivity) {
                style(SheetStyle.DIALOG)
                setTheme(R.style.BottomSheetSignNightTheme)
                title(R.string.delete_title)
                setContentRes(R.string.delete_tip)

                onNegative(R.string.cancel) { }

                setPositiveButtonRes(R.string.ok) {
                    // This removes the row captured at long-press time from the database first,
                    // then removes that same object from histories so the list matches.
                    HistoryManager.deleteWatch(historyDao, history)
                    histories.remove(history)
                    historyAdapter.notifyDataSetChanged()
                }

                displayCloseButton(false)
                cancelableOutside(false)
            }
            // Returning true reports the long press as handled, so the click does not fire too.
            true
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = historyAdapter

        // Every stored row is loaded once here and never reloaded, so afterwards the list changes
        // only through the two delete paths.
        histories.addAll(historyDao.getAll())
        // When no rows are stored, the empty layout is shown in place of a blank list.
        if (histories.isNotEmpty()){
            historyAdapter.setList(histories)
        } else {
            historyAdapter.setEmptyView(R.layout.empty_view)
        }

        // The banner is loaded only when debugEnabled is set.
        if (VideoApplication.debugEnabled) {
            initMobileAds("adapterBanner")
        }
    }
}
