/*
 * Lists download records in a RecyclerView through HistoryAdapter, and lets the user open, pause,
 * resume or delete them. The host builds it with newInstance, and onCreate copies the type and
 * network flag from the arguments. Once the view exists, setupRecycler wires the adapter over the
 * models list. setData fills the list: with type "0", rows that share a channel code and vod id
 * collapse into one row carrying all their tasks, while type "1" shows each task on its own row.
 * updateItem then patches single type "1" rows with a payload, so the adapter rebinds only the
 * status views through updateItemView.
 */
package com.rentenia.show.app.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.m3u8downloader.utils.Utils
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.ui.activity.DetailActivity
import com.rentenia.show.app.ui.activity.WebViewActivity
import com.rentenia.show.databinding.FragmentDownloadManageBinding
import com.rentenia.show.framework.util.MovieUrlModel
import com.rentenia.show.framework.widget.DownloadManagerSheet

class DownloadManageFragment : Fragment() {

    private val bindingDelegate = FragmentViewBinding(FragmentDownloadManageBinding::class.java, this)
    private val binding by bindingDelegate
    /**
     * Starts true and is overwritten in onCreate from the arguments; DetailActivity receives it
     * only when it is false.
     */
    private var netConnect = true
    private var type: String? = null
    /**
     * Handed to HistoryAdapter as its data list; onItemLongClick and updateItem edit and index it
     * directly before notifying the adapter.
     */
    private var models: MutableList<MovieUrlModel> = ArrayList()
    /**
     * Lazy, so whichever comes first creates the adapter: a setData call or setupRecycler.
     */
    private val historyAdapter by lazy {
        HistoryAdapter(this, models)
    }

    private val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    companion object {

        @JvmStatic
        fun newInstance(type: String, netConnect: Boolean): DownloadManageFragment {
            return DownloadManageFragment().apply {
                // Set now too: the activity's history threads may call setData before onCreate.
                this.type = type
                arguments = Bundle().apply {
                    putString("type", type)
                    putBoolean("net_connect", netConnect)
                }
            }
        }
    }

    /**
     * For type "0" rows this opens playback. For any other type it toggles the download: codes 3
     * and 5 (labelled pause and error by updateItemView) restart through downloadVideo, and code 2
     * stops the task. Any other code, or a null entity, does nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: MovieUrlModel = adapter.data[position] as MovieUrlModel
        if (type == "0") {
            val currentActivity = activity
            if (currentActivity != null) {
                // A row with more than one task came from grouping in setData, so the user first
                // picks an entry in the sheet; a row with zero or one task goes straight to the
                // target activity with the row's own link.
                if (item.m3u8TaskList != null && item.m3u8TaskList!!.size > 1) {
                    DownloadManagerSheet().showSheet(currentActivity, item.m3u8TaskList) {
                        val vodName = item.movie?.vodName ?: ""
                        title(vodName)

                        withIconButton(com.maxkeppeler.sheets.core.IconButton(R.mipmap.icon_close)) {
                            dismiss()
                        }
                        // The sheet hands back the chosen task's URL. With the video switch off
                        // and the network up, WebViewActivity gets only the name; otherwise
                        // DetailActivity gets the movie and this URL.
                        onVideoSelected { url ->
                            if (!VideoApplication.videoSwitchOn && netConnect) {
                                val intent = Intent(currentActivity, WebViewActivity::class.java)
                                intent.putExtra("item_name", item.movie?.vodName)
                                currentActivity.startActivity(intent)
                            } else {
                                val intent = Intent(currentActivity, DetailActivity::class.java)
                                intent.putExtra("movieItem", item.movie)
                                intent.putExtra("movieItemURL", url)
                                if (!netConnect) {
                                    intent.putExtra("net_connect", netConnect)
                                }
                                currentActivity.startActivity(intent)
                            }
                        }
                        // With the default buttons hidden, only a selection or the close icon
                        // leaves the sheet.
                        displayNegativeButton(false)
                        displayPositiveButton(false)
                        displayCloseButton(false)
                    }
                } else {
                    if (!VideoApplication.videoSwitchOn && netConnect) {
                        val intent = Intent(currentActivity, WebViewActivity::class.java)
                        intent.putExtra("item_name", item.movie?.vodName)
                        currentActivity.startActivity(intent)
                    } else {
                        val intent = Intent(currentActivity, DetailActivity::class.java)
                        intent.putExtra("movieItem", item.movie)
                        intent.putExtra("movieItemURL", item.link)
                        if (!netConnect) {
                            intent.putExtra("net_connect", netConnect)
                        }
                        currentActivity.startActivity(intent)
                    }
                }
            }
        } else {
            val downloadEntity = item.entity
            when (downloadEntity?.status) {
                3, 5 ->
                    AriaFileDownload.downloadVideo(downloadEntity)
                2 ->
                    AriaFileDownload.getInstance().stopTask(downloadEntity)
                else -> {}
            }
        }
    }

    /**
     * After confirmation, this cancels every task in a grouped row and removes each matching row
     * by link. It returns true, so the long press is consumed and the click does not fire too.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item: MovieUrlModel = adapter.data[position] as MovieUrlModel
        val downloadEntity = item.entity
        val currentActivity = activity
        if (currentActivity != null) {
            InfoSheet().showWith(currentActivity) {
                style(SheetStyle.DIALOG)
                // This sets the theme on the host activity itself, not only on the sheet.
                currentActivity.setTheme(R.style.BottomSheetSignNightTheme)
                title(R.string.delete_title)
                setContentRes(R.string.delete_tip)
                onNegative(R.string.cancel) {}
                setPositiveButtonRes(R.string.ok) {
                    // For a grouped row, each task is cancelled and every row whose link equals
                    // that task's originalUrl is removed; for a plain row only its own entity is
                    // cancelled and matched.
                    if (item.m3u8TaskList != null && item.m3u8TaskList!!.size > 1) {
                        for (model in item.m3u8TaskList!!) {
                            AriaFileDownload.getInstance().cancelTask(model)
                            models.removeIf { it.link == model.originalUrl }
                        }
                    } else {
                        AriaFileDownload.getInstance().cancelTask(downloadEntity)
                        models.removeIf { it.link == downloadEntity?.originalUrl }
                    }
                    // A full refresh, because the removals can hit several positions at once.
                    adapter.notifyDataSetChanged()
                }
                displayCloseButton(false)
                // Tapping outside does not dismiss, so only ok or cancel closes the dialog.
                cancelableOutside(false)
            }
        }
        return true
    }

    /**
     * HistoryAdapter calls this on every full bind and on every payload rebind. It therefore sets
     * every status view each time, because recycled holders keep text and visibility from earlier
     * rows.
     */
    fun updateItemView(helper: BaseViewHolder, item: MovieUrlModel) {
        val taskList = item.m3u8TaskList
        val txtProgress = helper.getView<NumberProgressBar>(R.id.txt_progress_download)
        // Grouped row: with three tasks, 3 is formatted into download_config_sub_title. The
        // progress bar is hidden, the size field shows the download_status_over text and the
        // status field is cleared.
        if (taskList != null && taskList.size > 1) {
            val subTitleFormat = getString(R.string.download_config_sub_title)
            val subTitle = String.format(subTitleFormat, taskList.size)

            helper.setText(R.id.txt_sub_title_download, subTitle)
            txtProgress?.visibility = View.INVISIBLE
            helper.setText(R.id.txt_file_size_download, getString(R.string.download_status_over))
            helper.setText(R.id.txt_status_download, "")
            helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
        } else {
            val entity = item.entity!!
            // Speed stays empty except for code 2, which clears stale speed text left in a
            // recycled holder.
            var speed = ""
            var lastStatus: String

            helper.setText(R.id.txt_sub_title_download, item.title)
            txtProgress?.visibility = View.VISIBLE
            txtProgress?.progress = entity?.currentProgress!!.toInt()

            // Each code picks the action icon and the status text. Codes 2, 3 and 5 append the
            // current size formatted by Utils.formatFileSize, code 4 also hides the progress bar,
            // and any unlisted code shows download_status_retry.
            lastStatus = when (entity.status) {
                0 -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    getString(R.string.download_status_start)
                }
                1 -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_pause)
                    getString(R.string.download_status_pre)
                }
                2 -> {
                    // A null currentSpeed is shown as "0/s".
                    speed = (entity.currentSpeed ?: 0).toString() + "/s"
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_pause)
                    getString(R.string.download_status_ing) + " | " + Utils.formatFileSize(entity.currentSize)
                }
                3 -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    getString(R.string.download_status_pause) + " | " + Utils.formatFileSize(entity.currentSize)
                }
                4 -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    txtProgress?.visibility = View.INVISIBLE
                    getString(R.string.download_status_over)
                }
                5 -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    getString(R.string.download_status_error) + " | " + Utils.formatFileSize(entity.currentSize)
                }
                else -> {
                    helper.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    getString(R.string.download_status_retry)
                }
            }
            helper.setText(R.id.txt_file_size_download, lastStatus)
            helper.setText(R.id.txt_status_download, speed)
        }
    }

    /**
     * Null or empty input clears the list and shows the empty view. Only types "0" and "1" load
     * rows; for any other type, non-empty data leaves the adapter as it was.
     */
    fun setData(data: List<MovieUrlModel>?) {
        if (data.isNullOrEmpty()) {
            historyAdapter.setList(null)
            historyAdapter.setEmptyView(R.layout.empty_view)
            return
        }

        if (type == "0") {
            // 按 channelCode 和 vodId 分组，同组的下载任务合并到第一条记录中
            val groupedData = mutableMapOf<String, MovieUrlModel>()
            for (item in data) {
                // The key joins the channel code and vod id with a literal $: channel "ch1" and
                // vod id 42 give "ch1$42". A null movie gives "null$null", so all such rows fall
                // into one group.
                val key = "${item.movie?.channelCode}$${item.movie?.vodId}"
                // A later member adds only its entity, renamed to its title, to the first row's
                // task list, and its own row is dropped; a later member with no entity is skipped.
                if (groupedData.containsKey(key)) {
                    val downloadEntity = item.entity
                    if (downloadEntity != null) {
                        downloadEntity.name = item.title
                        if (groupedData[key]?.m3u8TaskList != null) {
                            groupedData[key]?.m3u8TaskList?.add(downloadEntity)
                        }
                    }
                } else {
                    val downloadEntity = item.entity!!
                    downloadEntity.name = item.title
                    // The first member starts a fresh task list holding its own entity. A group of
                    // one therefore has size 1 and is drawn and clicked as a single row.
                    item.m3u8TaskList = ArrayList()
                    item.m3u8TaskList?.add(item.entity!!)
                    groupedData[key] = item
                }
            }
            // mutableMapOf keeps insertion order, so groups appear in the order of their first
            // records.
            historyAdapter.setList(groupedData.values)
        } else if (type == "1") {
            historyAdapter.setList(data)
        }
    }

    /**
     * Without arguments, type keeps the value set in newInstance and netConnect stays true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            netConnect = it.getBoolean("net_connect")
        }
    }

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is reused across view re-creations. A View cannot have two parents, so
        // it is detached from its old parent before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_manage, container, false)
        }
        val parent = rootView!!.parent
        if (parent != null) {
            val viewParent = parent as ViewGroup
            viewParent.removeView(rootView)
        }
        return rootView
    }

    /**
     * The long-press handler set up here uses removeIf, which needs API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun setupRecycler() {
        // No item animator, so the repeated notifyItemChanged calls from updateItem do not run
        // change animations.
        recyclerView.itemAnimator = null

        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        historyAdapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
        }

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = historyAdapter

        // If nothing has been loaded yet, the empty view shows until setData supplies rows.
        if (models.isNullOrEmpty()) {
            historyAdapter.setEmptyView(R.layout.empty_view)
        }
    }


    /**
     * This applies only to type "1", where rows map one to one to tasks. The position must be in
     * range and still hold a row with the same link, so an update computed against an older list
     * is dropped instead of overwriting another row. Payload "0" makes HistoryAdapter skip the
     * image and title and rerun only updateItemView.
     */
    fun updateItem(position: Int, item: MovieUrlModel) {
        if (type == "1" && position < models.size && models[position].link == item.link) {
            models[position] = item
            historyAdapter.notifyItemChanged(position, "0")
        }
    }
}
