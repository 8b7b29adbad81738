/*
 * A bottom sheet that runs a keyword search and shows the results in a two-column staggered grid,
 * where each card has a collect toggle. show or configure stores the context, keyword and optional
 * site code, and the first page is requested once the view is created. A keyword starting with
 * "performer:" goes to one actor search whose results are tagged with the current site. Any other
 * keyword starts one coroutine per site, and each site's results are appended as they arrive. The
 * shared fields page, completedSiteCount and emptySiteCount track each round, and tapping a card
 * converts it to a Movie for the listener set by setOnMovieSelected.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.OriginalMovie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.databinding.SheetSearchallBinding
import com.rentenia.show.framework.util.DimensionUtil
import com.rentenia.show.framework.util.HistoryManager
import com.rentenia.show.framework.util.MovieConverter
import com.rentenia.show.framework.util.showToastText
import app.db.history.CollectHistoryDao
import app.network.OriginalMovieRepository
import app.network.VideoRepository
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchAllSheet : Sheet() {

    private lateinit var binding: SheetSearchallBinding

    val TAG = "SearchAllSheet"

    /* 搜索采集历史 */
    private val collectHistoryDao: CollectHistoryDao by lazy {
        // The DAO is built from windowContext the first time a card is bound, so show or configure
        // must have set the context before the list fills.
        AppDatabase.getDatabase(windowContext).collectHistoryDao()
    }


    /**
     * Next page number for both search paths. The multi-site path advances it once per finished
     * round, and the actor path only after a non-empty page.
     */
    private var page = 1
    /**
     * Set by show or configure. It is matched exactly against bannedKeywords, and its "performer:"
     * prefix selects the actor search.
     */
    private var keyword: String = ""
    /**
     * When non-null, the site whose map key equals this value is left out of the multi-site
     * search.
     */
    private var siteCode: String? = null

    /**
     * This is lazy, so it must not be read before onCreateLayoutView has assigned binding.
     */
    private val recyclerView by lazy { binding.searchAllRecycler }


    /**
     * Assigned in initRecyclerView, which must run before setupListeners or any request touches
     * the adapter.
     */
    private lateinit var adapter: BaseQuickAdapter<OriginalMovie, BaseViewHolder>


    /**
     * Raised from the site coroutines, including their failure path, and reset by
     * finishSiteRequest at the end of each round.
     */
    private var emptySiteCount=1 // 记录一共有多少个源中没有内容



    /**
     * The cast holds because this handler is only attached to the OriginalMovie adapter. With no
     * listener set, a tap does nothing.
     */
    private fun onMovieClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val originalMovie: OriginalMovie = adapter.data[position] as OriginalMovie
        movieListener?.invoke(MovieConverter.toMovie(originalMovie))
    }

    private var movieListener: ((Movie) -> Unit)? = null

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnMovieSelected(listener: (Movie) -> Unit) {
        this.movieListener = listener
    }


    /**
     * Loading more is manual: auto-load is off, and it never fires just because the first page
     * leaves the screen unfilled. Each trigger requests the current page value.
     */
    private fun setupListeners() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestRemoteData()
        }

        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }


    /**
     * Counts the site coroutines that ended in this round, successful or failed. Once it reaches
     * the site count, the round ends and it returns to 0.
     */
    private var completedSiteCount = 0


    /**
     * The cover size is fixed once from the screen width, not per item. For example, a 1080 px
     * screen with 20 px padding on each side and a 30 px gap gives (1080 - 40 - 30) / 2 = 505 px
     * per column.
     */
    private fun initRecyclerView() {

        // The padding is already in pixels; only the 10 dp gap is converted.
        val columnWidth = (resources.displayMetrics.widthPixels -
                (recyclerView.paddingLeft + recyclerView.paddingRight) -
                DimensionUtil.dp2px(activity, 10.0)) / 2
        // Integer arithmetic keeps a 6:5 portrait ratio, and 505 * 6 / 5 gives 606 px.
        val coverImageViewHeight = columnWidth * 6 / 5

        adapter=object : BaseQuickAdapter<OriginalMovie,BaseViewHolder>(R.layout.item_category_movie_search,null),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: OriginalMovie) {

                // If either size came out as zero, the item layout keeps its own parameters.
                if (columnWidth != 0 && coverImageViewHeight != 0) {
                    val coverRelativeLayoutView = holder.getView<RelativeLayout>(R.id.item_relativeLayout)
                    val coverRelativeLayoutViewLayoutParams =  coverRelativeLayoutView.layoutParams
                    coverRelativeLayoutViewLayoutParams.width=columnWidth
                    coverRelativeLayoutViewLayoutParams.height=coverImageViewHeight
                    coverRelativeLayoutView.layoutParams = coverRelativeLayoutViewLayoutParams
                }

                holder.setText(R.id.movie_name, item.vodName)
                holder.setText(R.id.movie_actor, item.vodActor)
                holder.setText(R.id.movie_score, item.vodScore)
                val movieDesc: String =
                    item.vodArea + "/" + item.typeName + "/" + item.vodYear + "/" + item.vodRemarks
                holder.setText(R.id.movie_desc, movieDesc)
                holder.setText(R.id.site_name, item.siteName)
                holder.setText(R.id.movie_remark, item.vodRemarks)

                // Glide shows the placeholder while loading and the error drawable if the image
                // cannot be loaded.
                Glide.with(context)
                    .load(item.vodPic)
                    .placeholder(R.drawable.pic_movie_pre).error(R.drawable.pic_movie_pre_background)
                    .into(holder.getView<ImageView>(R.id.movie_img))

                // 收藏
                if (HistoryManager.findCollect(collectHistoryDao,null,item.vodId,item.siteCode) !=null) {
                    // The icon is looked up in the DAO on every bind, so a recycled holder always
                    // shows the state for its current item.
                    holder.setImageResource(R.id.search_item_collect, R.mipmap.icon_collect_active)
                } else holder.setImageResource(R.id.search_item_collect, R.mipmap.icon_collection)

                val collectImageView = holder.getView<ImageView>(R.id.search_item_collect)
                // A new listener replaces the old one on each bind. Its lastClickTime therefore
                // belongs to this binding and starts at 0, so the first tap always passes.
                collectImageView.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0
                    override fun onClick(v: View?) {
                        val nowClickTime = System.currentTimeMillis()
                        val diff = nowClickTime - lastClickTime
                        // The time is recorded even for ignored taps. Taps at 0 s, 1 s and 2 s
                        // after a first accepted tap are all dropped, because each one comes
                        // within 1.5 s of the one before.
                        lastClickTime = System.currentTimeMillis()
                        if (diff < 1500) {
                            return
                        }

                        // Items without a vodId or siteCode cannot be looked up or saved, so a tap
                        // on them does nothing.
                        if (item.vodId != null) {
                            if (item.siteCode != null) {
                                val collectHistory =
                                    HistoryManager.findCollect(collectHistoryDao,null,item.vodId,item.siteCode)
                                // This toggles the record. An existing record is deleted;
                                // otherwise a new one is saved with the same
                                // area/type/year/remarks text the card shows.
                                if (collectHistory != null) {
                                    collectImageView.setImageResource(R.mipmap.icon_collection)
                                    HistoryManager.deleteCollect(collectHistoryDao,collectHistory)
                                    showToastText("取消收藏", this@SearchAllSheet.windowContext)
                                } else {
                                    // The field order must match the CollectHistory constructor:
                                    // name, id, picture, blurb, description, site code, site name.
                                    val historyRecord =
                                        CollectHistory(
                                            item.vodName,
                                            item.vodId,
                                            item.vodPic,
                                            item.vodBlurb,
                                            item.vodArea + "/" + item.typeName + "/" + item.vodYear + "/" + item.vodRemarks,
                                            item.siteCode,
                                            item.siteName
                                        )

                                    collectImageView.setImageResource(R.mipmap.icon_collect_active)
                                    HistoryManager.saveCollect(collectHistoryDao,historyRecord)
                                    showToastText("成功收藏", this@SearchAllSheet.windowContext)
                                }
                            }
                        }
                    }

                })

            }

        }
        adapter.setOnItemClickListener(this::onMovieClick)
        recyclerView.setAdapter(adapter)

        // Two vertical columns, which matches the half-width column size computed above.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(layoutManager)

    }

    private fun finishSiteRequest(sites: Map<String, Site>) {
        // emptySiteCount starts at 1 and counts the sites that ran out in this round, so it is over
        // the site count only when every site ran out. With 3 sites, one empty site makes it 2,
        // which is not over 3, and the next round counts from 1 again.
        if(emptySiteCount>sites.size){ // 所有源都没有内容,清空加载更多功能
            emptySiteCount=0
            adapter.loadMoreModule.loadMoreEnd()
            if (adapter.data.isEmpty()){ // 可能是最后一次加载更多才发现,所以只有当前真正没有时才显示空视图
                adapter.setEmptyView(R.layout.empty_view)
            }
        }else{
            emptySiteCount=1
            adapter.loadMoreModule.loadMoreComplete() // 正常完成,可继续加载更多
        }

        // The progress bar is hidden whether the round allows more loading or ends it.
        binding.progressBar2.visibility = View.GONE
    }

    /**
     * Called once per site response, so items appear in the order the sites answer, not in site
     * order.
     */
    private fun appendMovies(movies: List<OriginalMovie>) {
        adapter .addData(movies)

    }

    /**
     * Used only by the actor search. The results are converted and tagged with the current site,
     * and load-more is marked complete so another page can be requested.
     */
    private fun showMovies(movies: List<Movie>) {
        adapter.loadMoreModule.loadMoreComplete()  // 完成加载更多
        binding.progressBar2.visibility = View.GONE

        val originalMovies = MovieConverter.toOriginalMovieList(movies)
        for (originalMovie:OriginalMovie in originalMovies){
            originalMovie.siteCode = VideoApplication.currentSite.siteCode
            originalMovie.siteName = VideoApplication.currentSite.siteName
        }
        adapter.addData(originalMovies)
    }

    /**
     * Ends load-more and shows the empty view only when nothing has been shown yet, so earlier
     * pages stay on screen.
     */
    private fun showEmptyIfNeeded() {
        adapter.loadMoreModule.loadMoreEnd()
        binding.progressBar2.visibility = View.GONE
        if (adapter.data.isNullOrEmpty()) {
            adapter.setEmptyView(R.layout.empty_view)
        }
    }




    /**
     * The loading view set here is the adapter's empty view, so it is only visible while the list
     * has no items. One of three branches then runs.
     */
    private  fun requestRemoteData(){
        binding.progressBar2.visibility=View.VISIBLE
        adapter.setEmptyView(R.layout.loading_view)

        // The filtered copy is a LinkedHashMap, so the remaining sites keep their original order.
        var siteMap =VideoApplication.sites
        if (siteCode != null) {
            val newSiteMap = LinkedHashMap<String, Site>()
            for ((key, value) in VideoApplication.sites) {  // 如果有正在播放的影视源,单独搜索
                if (key != siteCode) {
                    newSiteMap[key] = value
                }
            }
            siteMap =newSiteMap
        }

        // Only an exact match with a banned keyword skips the request; page and the counters stay
        // unchanged.
        if (VideoApplication.bannedKeywords.contains(keyword)){ // 直接避免请求,显示空视图
            adapter.loadMoreModule.loadMoreEnd()
            adapter.setEmptyView(R.layout.empty_view)
            binding.progressBar2.visibility = View.GONE
        }else if(keyword.startsWith("performer:")){ // 演员搜索
                // The searches run on the main thread in the sheet's lifecycle, so they end with it.
                lifecycleScope.launch {
                    // A failed request gives no response, which ends loading like an empty result.
                    val response = try {
                        VideoRepository.getResourcesByActor(keyword.removePrefix("performer:"), page)
                    } catch (e: Exception) {
                        Log.e(TAG, "Actor search failed with exception: ${e.message}")
                        null
                    }

                    // Only status 200 with a non-empty result counts as success. Any other outcome
                    // ends load-more through showEmptyIfNeeded.
                    if (response != null && response.status == 200) {
                        val movies = response.result
                        if (!movies.isNullOrEmpty()) {
                            page++
                            activity?.runOnUiThread {

                                showMovies(movies)
                            }
                        } else {
                            activity?.runOnUiThread {

                                showEmptyIfNeeded()
                            }
                        }
                    } else activity?.runOnUiThread { showEmptyIfNeeded() }
                }

        }else{
            // All site coroutines start together and share the counters. They resume on the main
            // thread, so each counter update runs alone.
            for (siteEntry in siteMap) {
                val siteCode = siteEntry.key
                val site = siteEntry.value // 获取 Site 对象

                lifecycleScope.launch {

                    // The current site begins its request right away, and every other site waits
                    // one second first.
                    if (siteCode != VideoApplication.currentSite.siteCode) {
                        delay(1000)
                    }
                    try {
                        val response =
                            OriginalMovieRepository.searchOriginalMovie(
                                site.apiUrl,
                                keyword,
                                page
                            ) // 使用 site.apiUrl

                        val activity = activity
                        // 确保 Fragment 仍然附加到 Activity
                        if (activity != null) {


                            // A response code of 1 means success. Movies are read from list when
                            // present, otherwise from data.
                            if (response != null && response.code == 1) {
                                val movies = response.list ?: response.data

                                if (!movies.isNullOrEmpty()) {
                                    // 设置 Site 信息
                                    for (movie in movies) {
                                        movie.siteCode = site.siteCode
                                        movie.siteName = site.siteName
                                        // 更新名字
                                        if(site.siteCode==VideoApplication.currentSite.siteCode){
                                            // Cards from the current site get the tab_common
                                            // string added in parentheses after the site name.
                                            movie.siteName ="${site.siteName}(${activity.getString(R.string.tab_common)})"
                                        }
                                    }

                                    activity.runOnUiThread {

                                        appendMovies(movies)
                                    }

                                    // A site that returned movies still counts as exhausted once
                                    // page has reached its pagecount. For example, pagecount 3 at
                                    // page 3 adds to emptySiteCount.
                                    if (response.pagecount <= page) {
                                        emptySiteCount++
                                    }
                                } else {
                                    // An empty or missing list counts the site as exhausted for
                                    // this round.
                                    emptySiteCount++
                                }

                                // The round ends when the last site reports. page then advances
                                // once and finishSiteRequest decides whether more can be loaded.
                                completedSiteCount++ // 增加完成请求的计数器

                                // 当所有请求都完成时
                                if (completedSiteCount >= siteMap.size) {
                                    // 完成所有请求后更新 UI 和重置变量
                                    page++
                                    completedSiteCount = 0 // 重置计数器
                                    activity.runOnUiThread {

                                        finishSiteRequest(siteMap) // 在请求完成后调整布局
                                    }
                                }
                            } else {
                                // A response that is not a success is thrown into the catch below,
                                // so it is handled like any other failed site.
                                throw IllegalStateException("Site request failed, URL: ${site.apiUrl}")
                            }
                        }
                    } catch (e: Exception) {
                        // A failed site counts as both empty and completed. Without this, the
                        // round could never reach the site count and would never finish.
                        emptySiteCount++
                        completedSiteCount++ // 增加完成请求的计数器

                        // 当所有请求都完成时
                        if (completedSiteCount >= siteMap.size) {
                            // 完成所有请求后更新 UI 和重置变量
                            page++
                            completedSiteCount = 0 // 重置计数器
                            activity?.runOnUiThread {

                                finishSiteRequest(siteMap) // 在请求完成后调整布局
                            }
                        }

                        Log.e(
                            TAG,
                            "Site request failed with exception: ${e.message}, URL: ${site.apiUrl}"
                        ) // 使用 site.apiUrl
                    }
                }
            }
        }
    }


    /**
     * The fields are set first and func runs afterwards, so the caller's block can override width,
     * keyword or siteCode. The sheet is then shown and styled as a bottom sheet.
     */
    fun show(ctx: Context,
             kw: String,
              siteCode:String? =null,
              width: Int?=null,
           func: SearchAllSheet.() -> Unit):SearchAllSheet{
        this.apply {
            windowContext = ctx
            // 设置宽度
            this.width = width
            this.keyword = kw
           this.siteCode = siteCode
            // 用户定义的设置
            func(this)
            show() // 展示 dialog
            style(SheetStyle.BOTTOM_SHEET)
        }
        return this
    }


    /**
     * Like show but without displaying the sheet. siteCode is not set here, so it keeps its
     * current value, which starts as null.
     */
    fun configure(ctx:Context,kw:String,width: Int?=null,func: SearchAllSheet.() -> Unit):SearchAllSheet{
        this.apply {
            windowContext = ctx
            this.width = width
            this.keyword = kw

            func(this)
        }

        return this
    }


    /**
     * binding must be assigned here before anything reads the lazy recyclerView.
     */
    override fun onCreateLayoutView(): View {
        binding= SheetSearchallBinding.inflate(LayoutInflater.from(activity))
        return binding.root



    }


    /**
     * The order matters: the adapter must exist before listeners attach to its load-more module,
     * and both before the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setupListeners()
        requestRemoteData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun dismiss() {
        super.dismiss()
    }

}
