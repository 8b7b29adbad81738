/*
 * Shows a bottom sheet listing downloaded videos by name and reports the original URL of the one
 * tapped. setup or showSheet store the context, width and list. When the view is created, the list
 * is sorted by name in place and bound to a grid adapter. Taps go to the callback registered with
 * onVideoSelected, and the sheet stays open after a tap.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.layoutmanagers.CustomGridLayoutManager
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.R
import com.rentenia.show.databinding.SheetDownloadBinding
import java.util.Comparator

class DownloadManagerSheet : Sheet() {

    /**
     * This is the caller's list object itself, so sorting it also reorders it for the caller.
     */
    private var videos: MutableList<VideoDownloadEntity>? = null
    private lateinit var binding: SheetDownloadBinding
    private var urlListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onCreateLayoutView(): View =
        SheetDownloadBinding.inflate(LayoutInflater.from(activity)).run {
            binding = this
            root
        }


    private fun initRecyclerView() {
        // Sort the downloads by name in place before showing them
        videos?.let {
            // Lists with zero or one entries are left as they are.
            if (it.isNotEmpty() && it.size > 1) {
                it.sortWith(VideoNameComparator())
            }
        }
        val layoutManager = CustomGridLayoutManager(requireContext(), 4, true)
        val adapter = object : BaseQuickAdapter<VideoDownloadEntity, BaseViewHolder>(R.layout.item_download_serial, videos) {
            override fun convert(holder: BaseViewHolder, item: VideoDownloadEntity) {
                holder.setText(R.id.serial_num, item.name)
            }
        }
        binding.downloadRecycler.layoutManager = layoutManager
        adapter.setOnItemClickListener { a, v, p -> onVideoClick(a, v, p) }
        binding.downloadRecycler.adapter = adapter

    }

    private fun onVideoClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.let {
            // position indexes the adapter's data, which is the sorted list, so the URL comes from
            // the entry shown at that cell.
            val item = it.data[position] as VideoDownloadEntity
            urlListener?.invoke(item.originalUrl)
        }
    }

    fun onVideoSelected(listener: (String) -> Unit) {
        urlListener = listener
    }

    fun setup(
        ctx: Context,
        list: MutableList<VideoDownloadEntity>? = null,
        width: Int? = null,
        func: (DownloadManagerSheet) -> Unit
    ): DownloadManagerSheet {
        windowContext = ctx
        this.width = width
        // func runs before the list is stored, so a list it assigns is replaced by the argument.
        func(this)
        this.videos = list
        return this
    }

    fun showSheet(
        ctx: Context,
        list: MutableList<VideoDownloadEntity>? = null,
        width: Int? = null,
        func: DownloadManagerSheet.() -> Unit
    ): DownloadManagerSheet {
        windowContext = ctx
        this.width = width
        func(this)
        // Shows and styles the sheet first, then stores the list that initRecyclerView reads when
        // the view is created.
        show()
        style(SheetStyle.BOTTOM_SHEET)
        this.videos = list
        return this
    }

    class VideoNameComparator : Comparator<VideoDownloadEntity> {
        override fun compare(o1: VideoDownloadEntity, o2: VideoDownloadEntity): Int {
            // compareValues uses the names' natural order and puts a null name before any non-null
            // one. Equal names keep their relative order because sortWith is stable.
            return compareValues(o1.name, o2.name)
        }

    }

}
