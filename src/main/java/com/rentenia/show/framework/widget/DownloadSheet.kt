/*
 * Shows a bottom sheet listing a movie's links, where tapping a link starts or resumes its
 * download through AriaFileDownload. Callers set it up with show or configure, passing a lambda
 * run on the sheet in which setMovie and the listener setters can be called. onCreate registers
 * for download callbacks and copies each link's stored download record into its model.
 * onViewCreated builds the list only for the sheet_download layout, and later callbacks refresh
 * the matching row.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.layoutmanagers.CustomGridLayoutManager
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.R
import com.rentenia.show.app.adapter.DownloadAdapter
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.databinding.SheetDownloadBinding
import com.rentenia.show.framework.util.MovieUrlModel

class DownloadSheet:Sheet() {
    lateinit var binding: SheetDownloadBinding
    /**
     * Index of the row scrolled to once the list is built.
     */
    private var position=0
    private var sheetLayoutId: Int =R.layout.sheet_bottom
    private var itemLayoutId: Int =R.layout.item_detail_serial
    private lateinit var movie: Movie
    private var dismissListener: (() -> Unit)?=null
    private var urlModels: List<MovieUrlModel>? = null
    private var clickListener: (() -> Unit)?=null
    /**
     * func runs before show() is called, so setters called inside it take effect first; the list,
     * scroll position and layout id are stored after show().
     */
    fun show(
        ctx: Context,
        rLayoutId: Int = R.layout.sheet_bottom,
        list: List<MovieUrlModel>? = null,
        position: Int = 0,
        width: Int? = null,
        func: DownloadSheet.() -> Unit
    ): DownloadSheet {
        this.windowContext = ctx
        this.width = width
        func.invoke(this)
        this.show()
        this.style(SheetStyle.BOTTOM_SHEET)
        urlModels=list
        this.position=position
        sheetLayoutId=rLayoutId
        return this
    }
    /**
     * Stores the same settings as show without displaying the sheet.
     */
    fun configure(
        ctx: Context,
        rLayoutId: Int = R.layout.sheet_bottom,
        list: List<MovieUrlModel>? = null,
        position: Int = 0,
        width: Int? = null,
        func: DownloadSheet.() -> Unit
    ): DownloadSheet {
        this.windowContext = ctx
        this.width = width
        func.invoke(this)
        urlModels=list
        this.position=position
        sheetLayoutId=rLayoutId
        return this
    }
    fun setClickListener(clickListener: () -> Unit){
        this.clickListener=clickListener
    }
    fun setMovie(mv: Movie){
        movie=mv
    }
    fun setDismissListener(listener: () -> Unit){
        dismissListener =listener
    }
    /**
     * Built on first access, so itemLayoutId must be settled by then, which initData does before
     * it first touches adapter. toMutableList copies the list but shares the MovieUrlModel
     * objects, so entities assigned in register and updateDownloadEntity reach the adapter's rows.
     */
    val adapter: DownloadAdapter by lazy { DownloadAdapter(itemLayoutId,urlModels?.toMutableList()) }
    private fun initData() {
        // Short lists use the single-column item layout
        urlModels?.let {
            if(it.size<=10){
                itemLayoutId=R.layout.item_download_serial
            }
        }
        // Twelve links keep the item_detail_serial layout in 4 columns; eight links switch to
        // item_download_serial in 1 column.
        val manager: LinearLayoutManager =
            CustomGridLayoutManager(
                requireContext(),
                if(itemLayoutId==R.layout.item_detail_serial) 4 else 1,
                true
            )
        binding.downloadRecycler.layoutManager = manager
        // movie must already be set through setMovie when a row is tapped, since both branches
        // read the lateinit field.
        adapter.setOnItemClickListener { adapter, _, position ->
            val url=adapter.data[position] as MovieUrlModel
            val res= AriaFileDownload.getInstance().getDownloadVideo(url.link)
            // A link with a stored record is resumed unless its status is 4, and the movie JSON is
            // attached only if none was stored; clickListener is not called here.
            if(res!=null){
                if(res.status!=4){
                    val storedJson=AriaFileDownload.getInstance().getExtendField(res.taskId)
                    if(storedJson==null||storedJson==""){
                        url.movie=movie
                        AriaFileDownload.getInstance().setExtendField(
                            res,
                            Gson().toJson(url)
                        )
                    }
                    AriaFileDownload.downloadVideo(res)
                }
            }else{
                // A link with no record gets a new download, the stored JSON, its entity shown in
                // the row, and a clickListener call.
                val entity=VideoDownloadEntity(url.link,url.title,0)
                AriaFileDownload.downloadVideo(entity)
                url.movie=movie
                AriaFileDownload.getInstance().setExtendField(
                    entity,
                    Gson().toJson(url)
                )
                urlModels?.get(position)?.entity=entity
                adapter.notifyItemChanged(position)
                clickListener?.invoke()
            }
        }
        binding.downloadRecycler.adapter = adapter
        manager.scrollToPosition(position)
    }
    private fun register(){
        // Runs from onCreate, before onViewCreated builds the list, so rows start with each link's
        // record, or null where none is found; the observer is tied to this sheet's lifecycle.
        AriaFileDownload.getInstance().register(windowContext)
        AriaFileDownload.downloadCallback.observe(this){
            updateDownloadEntity(it)
        }
        urlModels?.forEach { url->
            val res=AriaFileDownload.getInstance().getDownloadVideo(url.link)
            url.entity=res
        }
    }
    private fun updateDownloadEntity(entity: VideoDownloadEntity) {
        // With no list set nothing is updated. Only the first link matching originalUrl is updated.
        loop@for((index, url) in urlModels.orEmpty().withIndex()){
            if(url.link==entity.originalUrl){
                url.entity=entity
                // The row refresh is skipped when the sheet has no activity.
                activity?.runOnUiThread { adapter.notifyItemChanged(index) }
                break@loop
            }
        }
    }

    /**
     * 关闭对话框
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    override fun onCreateLayoutView(): View {
        // binding cannot be used before this inflation runs.
        binding = SheetDownloadBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        register()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the default sheet_bottom layout, the list and its adapter are never set up.
        if(sheetLayoutId==R.layout.sheet_download){
            initData()
        }

    }
}
