/*
 * Shows a filterable three-column grid of movies. Four label rows (category, subcategory, area and
 * year) write the chosen value into FilterViewModel, and each change calls reloadMovies, which
 * clears the grid, resets paging and asks the view model to fetch. Results arrive only through
 * moviesLiveData in observeMovies, which replaces the list for a first page or appends for later
 * pages, then advances the page counter. The adapter's load-more module asks for later pages with
 * the same filter. onCreate must keep its setup order: item sizes go into the adapter, the adapter
 * must exist before load-more and observing start, and the first fetch comes last.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.adapter.LoadMoreAdapter
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.viewmodel.FilterViewModel
import com.rentenia.show.databinding.ActivityFilterBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.DimensionUtil
import com.rentenia.show.framework.util.NamedValue
import java.util.Calendar

class FilterActivity : BaseADActivity() {

    private val binding by ActivityViewBinding(ActivityFilterBinding::class.java, this)

    private val viewModel by lazy { ViewModelProvider(this).get(FilterViewModel::class.java) }

    var movieList: MutableList<Movie> = mutableListOf()

    private val recyclerView by lazy { binding.filterResultRecyclerview }
    private val workBtn by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }

    private lateinit var movieAdapter: BaseQuickAdapter<Movie, BaseViewHolder>

    /**
     * Pixel size of one grid cell. computeItemHeight fills these, and initRecyclerView reads them
     * once when it builds the adapter.
     */
    var itemWidth:Int = 0
    var itemHeight:Int = 0

    /**
     * Running total of movies received since the last first page. It is used only when
     * debugEnabled, to decide when to append an ad row.
     */
    var loadedCount:Int = 0

    /**
     * Each read inflates a new view from empty_view, so the adapter gets a fresh instance every
     * time it is set.
     */
    val emptyView: View
        get() = layoutInflater.inflate(R.layout.empty_view,recyclerView,false)

    private fun initLabels() {
        // Ids 1 to 5 pick a matching child list in the parent listener below. Id 0, and any other
        // id, falls back to mergeList.
        val classifyList = ArrayList<NamedValue>().apply {
            add(NamedValue(getString(R.string.filter_all), 0))
            add(NamedValue(getString(R.string.filter_movie), 1))
            add(NamedValue(getString(R.string.filter_tv), 2))
            add(NamedValue(getString(R.string.filter_carton), 3))
            add(NamedValue(getString(R.string.filter_show), 4))
            add(NamedValue(getString(R.string.filter_documentary), 5))
        }
        // Both subcategory lists begin with an id-0 "type" entry, so mergeList ends up holding two
        // id-0 entries.
        val classifyListForMv = ArrayList<NamedValue>().apply {
            add(NamedValue(getString(R.string.filter_type), 0))
            add(NamedValue(getString(R.string.filter_mv_1), 6))
            add(NamedValue(getString(R.string.filter_mv_2), 7))
            add(NamedValue(getString(R.string.filter_mv_3), 8))
            add(NamedValue(getString(R.string.filter_mv_4), 9))
            add(NamedValue(getString(R.string.filter_mv_5), 10))
            add(NamedValue(getString(R.string.filter_mv_6), 11))
            add(NamedValue(getString(R.string.filter_mv_7), 12))
            add(NamedValue(getString(R.string.filter_mv_8), 17))
        }
        val classifyListForTv = ArrayList<NamedValue>().apply {
            add(NamedValue(getString(R.string.filter_type), 0))
            add(NamedValue(getString(R.string.filter_tv_1), 13))
            add(NamedValue(getString(R.string.filter_tv_2), 14))
            add(NamedValue(getString(R.string.filter_tv_3), 15))
            add(NamedValue(getString(R.string.filter_tv_4), 16))
            add(NamedValue(getString(R.string.filter_tv_5), 18))
            add(NamedValue(getString(R.string.filter_tv_6), 20))
            add(NamedValue(getString(R.string.filter_tv_7), 21))
        }
        // These single-entry child lists reuse the parent's own id, so picking the entry sends
        // that same number as classifyId.
        val classfyListForDM = listOf(NamedValue(getString(R.string.filter_carton), 3))
        val classfyListForZY = listOf(NamedValue(getString(R.string.filter_show), 4))
        val classfyListForJL = listOf(NamedValue(getString(R.string.filter_documentary), 5))

        // Shown as the child row at start and whenever the parent is id 0: every subcategory of
        // every parent in one row.
        val mergeList = ArrayList<NamedValue>().apply {
            addAll(classifyListForMv)
            addAll(classifyListForTv)
            addAll(classfyListForDM)
            addAll(classfyListForZY)
            addAll(classfyListForJL)
        }

        // Every real area shares id 1, and the listener sends the third argument to the view
        // model, so that value, not the id, tells areas apart. Id 0 means no area filter.
        val areaList = ArrayList<NamedValue>().apply {
            add(NamedValue(getString(R.string.filter_area), 0))
            add(NamedValue(getString(R.string.filter_area_1), 1, "大陆"))
            add(NamedValue(getString(R.string.filter_area_2), 1, "香港"))
            add(NamedValue(getString(R.string.filter_area_3), 1, "台湾"))
            add(NamedValue(getString(R.string.filter_area_4), 1, "澳门"))
            add(NamedValue(getString(R.string.filter_area_5), 1, "欧美"))
            add(NamedValue(getString(R.string.filter_area_6), 1, "英国"))
            add(NamedValue(getString(R.string.filter_area_7), 1, "韩国"))
            add(NamedValue(getString(R.string.filter_area_8), 1, "日本"))
            add(NamedValue(getString(R.string.filter_area_9), 1, "印度"))
            add(NamedValue(getString(R.string.filter_area_10), 1, "泰国"))
        }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // 只列出最近 15 年
        val minimumYear = year - 15
        // For current year Y, this gives the placeholder followed by Y down to Y-15, which is 16
        // year entries, each with an id equal to its year.
        val yearList = ArrayList<NamedValue>().apply {
            add(NamedValue(getString(R.string.filter_year), 0))
            for (y in year downTo minimumYear) {
                add(NamedValue(y.toString(), y))
            }
        }

        // Every label row shows the NamedValue name as its text.
        binding.classifyLabels.setLabels(classifyList) {
                label,index,data->
            data.name
        }

        binding.childClassifyLabels.setLabels(mergeList){
                label,index,data->
            data.name
        }

        binding.areaLabels.setLabels(areaList) {
                label,index,data->
            data.name
        }

        binding.yearLabels.setLabels(yearList) {
                label,index,data->
            data.name
        }

        // Picking a parent replaces the whole child row before refetching, so the child choices
        // always match the chosen parent.
        binding.classifyLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if(data != null){
                val selectedParent = data as NamedValue
                if (selectedParent.id == 1) binding.childClassifyLabels.setLabels(classifyListForMv) {
                        label,index,data->
                    data.name
                }
                else if (selectedParent.id == 2) binding.childClassifyLabels.setLabels(classifyListForTv) {
                        label,index,data->
                    data.name
                }
                else if (selectedParent.id == 3) binding.childClassifyLabels.setLabels(classfyListForDM) {
                        label,index,data->
                    data.name
                }
                else if (selectedParent.id == 4) binding.childClassifyLabels.setLabels(classfyListForZY) {
                        label,index,data->
                    data.name
                }
                else if (selectedParent.id == 5) binding.childClassifyLabels.setLabels(classfyListForJL) {
                        label,index,data->
                    data.name
                }
                else binding.childClassifyLabels.setLabels(mergeList) {
                        label,index,data->
                    data.name
                }
                // parentId is stored after the child row has been swapped, and then a fresh
                // first-page fetch runs.
                viewModel.parentId = selectedParent.id
                // 重新进行筛选
                reloadMovies()
            }
        }
        binding.childClassifyLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if(data != null){
                val selectedClassify = data as NamedValue
                // Any child pick, including an id-0 placeholder, is sent as classifyId unchanged.
                viewModel.classifyId = selectedClassify.id
                // 重新进行筛选
                reloadMovies()
            }
        }
        binding.yearLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if(data != null){
                val selectedYear = data as NamedValue
                // Id 0 is the placeholder and clears the year filter. Otherwise the year is sent
                // as the label's name, which is the year number as text.
                if (selectedYear.id == 0) {
                    viewModel.year = null
                } else {
                    viewModel.year = selectedYear.name
                }
                // 重新进行筛选
                reloadMovies()
            }
        }
        binding.areaLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if(data != null){
                val selectedArea = data as NamedValue
                // Id 0 clears the area filter. Otherwise the area's value string is sent, since
                // all real areas have id 1.
                if (selectedArea.id == 0) {
                    viewModel.area = null
                } else {
                    viewModel.area = selectedArea.value
                }
                // 重新进行筛选
                reloadMovies()
            }
        }
    }

    private fun setupLoadMore() {
        // Starts paging from the first page before any listener can fire.
        viewModel.resetPage()
        // Fires when the user reaches the end of the list. applyFilter uses the current page
        // counter, which observeMovies advanced after the previous page arrived.
        movieAdapter.loadMoreModule.setOnLoadMoreListener {
            // 开始加载下一页
            viewModel.applyFilter()
        }
        movieAdapter.loadMoreModule.isAutoLoadMore = true
        // With this false, load-more does not trigger on its own when the first page does not fill
        // the screen.
        movieAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun observeMovies() {
        viewModel.moviesLiveData.observe(this, { result ->
            // 请求成功则加载数据
            val movies = if (result.isFailure) null else result.getOrThrow()
            if (movies != null && movies.isNotEmpty()) {
                movieAdapter.loadMoreModule.isEnableLoadMore = true
                // This check must run before nextPage below, because after that call the view
                // model no longer reports the first page.
                if (viewModel.isFirstPage()) {
                    loadedCount = 0
                    movieAdapter.setList(movies)
                } else {
                    movieAdapter.addData(movies)
                }
                movieAdapter.loadMoreModule.loadMoreComplete()
                // 加载下一页的页码自增
                viewModel.nextPage()
                // 插入类型为 2 的条目，该条目占满一行
                if(VideoApplication.debugEnabled) {
                    // Example: pages of 20 give totals of 20, 40 and 60, so an ad row is appended
                    // only after the third page. If the totals never reach a multiple of 3, no ad
                    // row is added.
                    loadedCount += movies.size
                    if(loadedCount % 3 == 0) {
                        movieAdapter.addData(Movie(Movie.type_ad))
                    }
                }
            } else {
                // An empty or failed later page marks the end of loading. An empty first page
                // shows the empty layout instead.
                if (!viewModel.isFirstPage()) {
                    movieAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    // 首页没有数据时显示空布局
                    movieAdapter.setEmptyView(emptyView)
                }
            }
        })
    }

    private fun initRecyclerView() {
        // computeItemHeight must have run first, because the sizes are passed to the adapter as
        // they are at this point.
        movieAdapter = LoadMoreAdapter(movieList, itemWidth, itemHeight)
        movieAdapter.animationEnable = true
        movieAdapter.setOnItemClickListener { adapter, view, position ->
            val movie = adapter.data[position] as Movie
            // videoSwitchOn chooses the target: the detail screen receives the whole Movie, while
            // the web page receives only its name.
            if(VideoApplication.videoSwitchOn) {
                val intent = Intent(this, DetailActivity::class.java)
                intent.putExtra("movieItem", movie)
                startActivity(intent)
            } else {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("item_name",movie.vodName)
                startActivity(intent)
            }
        }
        recyclerView.setLayoutManager(GridLayoutManager(this, 3))
        // Any item whose type is not type_movie, such as the ad row, spans all 3 columns. Movies
        // take one column.
        movieAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
            if (movieAdapter.data[position].itemType != Movie.type_movie) {
                // 非普通条目占满一行
                3
            } else {
                // 正常数据占单个条目
                1
            }
        }
        recyclerView.setAdapter(movieAdapter)
    }

    /**
     * Example: with a 1080 px screen, no list padding and dp2px returning 60, itemWidth is (1080 -
     * 60) / 3 = 340 and itemHeight is 340 * 6 / 5 = 408.
     */
    private fun computeItemHeight() {
        val screenWidth = resources.displayMetrics.widthPixels
        val listPadding =
            screenWidth - (recyclerView.paddingLeft + recyclerView.paddingRight) // already in pixels
        val marginLeftRight = DimensionUtil.dp2px(this, 20.0)
        itemWidth = (listPadding - marginLeftRight) / 3
        itemHeight = itemWidth * 6 / 5
    }

    private fun initToolbar() {
        val textView = binding.toolbarLayout.layoutTitleBar.title
        val imageView = binding.toolbarLayout.layoutTitleBar.imgBack
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The action bar is set only if the layout contains a toolbar. Its own title and home
        // arrow are then hidden in favour of the custom title bar views.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        textView.text = getString(R.string.page_filter)
        imageView.visibility = View.VISIBLE
        // The listener captures lastClickTime, which starts at 0, so the first tap always passes.
        // It is updated even on ignored taps, so steady rapid tapping stays ignored until the user
        // pauses for 1.5 s.
        var lastClickTime = 0L
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // 1500 毫秒内的重复点击忽略
                if (interval < 1500L) {
                    return
                }
                finish()
            }
        })
    }

    /**
     * Clears the grid and shows the loading layout as the empty view until moviesLiveData answers.
     * resetPage makes observeMovies treat that answer as a first page and replace the list.
     */
    private fun reloadMovies() {
        movieAdapter.setNewInstance(null)
        movieAdapter.setEmptyView(R.layout.loading_view)
        viewModel.resetPage()
        viewModel.applyFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter)

        // 适配
        adjustViewHeight(this, binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic)
        // The title bar's action button becomes a search button that opens LocalSearchActivity
        // with a fixed keyword.
        workBtn.setImageResource(R.mipmap.icon_search_white)
        workBtn.visibility = View.VISIBLE
        // Uses the same debounce as the back button: a tap within 1500 ms of the previous one is
        // dropped, and it still updates the time.
        var lastClickTime = 0L
        workBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // 1500 毫秒内的重复点击忽略
                if (interval < 1500L) {
                    return
                }
                val intent = Intent(this@FilterActivity,LocalSearchActivity::class.java)
                intent.putExtra("keywords", "神探")
                startActivity(intent)
            }
        })
        // 标题
        initToolbar()
        // Item高度
        computeItemHeight()
        // 筛选控件
        initLabels()
        // 初始化RecyclerView
        initRecyclerView()
        // 初始化加载更多
        setupLoadMore()
        // 初始化观察者
        observeMovies()
        // 获取数据
        reloadMovies()

        // Native ads start after the first fetch has been requested.
        initMobileAds("nativeAd")
    }
}
