/*
 * Shows one category's movies as a grid inside a parent page, with an optional native ad. onCreate
 * reads the arguments written by newInstance and seeds the shared movies list with six empty
 * placeholders. onViewCreated then sizes the items from the screen width and column count, builds
 * the adapter over that same list, and starts loadMovies. loadMovies refills the list in place
 * whenever the view model delivers a non-null result. The inflated view is kept in rootView and
 * returned again on later onCreateView calls, and setLoadListener has to be called before the view
 * is created for the first category to fire it.
 */
package com.rentenia.show.app.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.rentenia.show.R
import com.rentenia.show.app.adapter.CategoryRecyclerAdapter
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.viewmodel.CategoryViewModel
import com.rentenia.show.databinding.FragmentCategoryBinding
import com.rentenia.show.framework.base.AdConfig
import com.rentenia.show.framework.base.RecyclerViewAtViewPager2
import com.rentenia.show.framework.util.DimensionUtil

class CategoryFragment : Fragment() {

    private val binding: FragmentCategoryBinding by FragmentViewBinding(FragmentCategoryBinding::class.java, this)

    /**
     * These are lateinit and assigned only when arguments exist, so the fragment must be created
     * through newInstance before onViewCreated reads them.
     */
    private lateinit var topicId: String
    private lateinit var topicName: String

    private val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    private var showAd = false
    private var loadListener: (() -> Unit)? = null
    private var rootView: View? = null
    private val movies = mutableListOf<Movie>()
    private var column: Int = 3
    /**
     * Stays -1 without arguments; only the value 0 makes loadMovies fire the load listener.
     */
    private var cateIndex: Int = -1

    private val recyclerView: RecyclerViewAtViewPager2 by lazy {
        binding.movieRecyclerView
    }
    private lateinit var adapter: BaseQuickAdapter<Movie, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            topicId = it.getString("topicId").toString()
            topicName = it.getString("name").toString()
            column = it.getInt("column")
            showAd = it.getBoolean("showAd")
            cateIndex = it.getInt("cate_index")
        }

        addPlaceholderMovies()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A one-column category is still laid out on two grid columns, so column 1 gives
        // columnTemp 2 and only the item layout differs.
        val columnTemp = if (column == 1) 2 else column
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus padding (already in pixels) and the 10 dp gaps, split evenly. For
        // example, at 1080 px wide, density 3, 3 columns and no padding: (1080 - 60) / 3 = 340 px
        // wide, and 408 px tall at 6:5.
        val itemWidth = (resources.displayMetrics.widthPixels
                - (recyclerView.paddingLeft + recyclerView.paddingRight)
                - DimensionUtil.dp2px(activity, (10) * (columnTemp - 1))) / columnTemp
        var itemHeight = itemWidth * 6 / 5

        binding.categoryTitle.moduleTitle.text = topicName
        val manager = GridLayoutManager(context, columnTemp)
        manager.orientation = LinearLayoutManager.VERTICAL

        // Column 2 uses the long layout at half the width in height, column 1 uses the tall
        // layout, and any other value uses the standard 6:5 layout.
        val itemLayout: Int
        if (column == 2) {
            itemLayout = R.layout.item_category_movie_long
            // At 1080 px wide, density 3 and two columns: (1080 - 30) / 2 = 525 px wide, so 262 px
            // tall after integer division.
            itemHeight = itemWidth * 1 / 2
        } else if (column == 1) {
            itemLayout = R.layout.item_category_movie_hight
        } else {
            itemLayout = R.layout.item_category_movie
        }

        // The adapter holds the same movies list, so loadMovies can clear and refill it and call
        // notifyDataSetChanged without building a new adapter.
        adapter =
            CategoryRecyclerAdapter(itemLayout, movies, column, itemWidth, itemHeight)
        adapter.apply {
            animationEnable = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        binding.categoryContentLayout.visibility = View.VISIBLE

        loadMovies(topicId)

        if (showAd) {
            loadAd()
        }
    }

    private fun loadMovies(topicId: String) {
        // The observer is tied to the view lifecycle; a failed or null result leaves the
        // placeholders or the previous list on screen.
        viewModel.moviesLiveData.observe(viewLifecycleOwner) { result ->
            val movies = result.getOrNull()
            if (movies != null) {
                this.movies.clear()
                this.movies.addAll(movies)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.setCategory(topicId)

        // The listener fires right after the request is made, not when the data arrives.
        if (cateIndex == 0) {
            loadListener?.invoke()
        }
    }

    private fun addPlaceholderMovies() {
        // The range 0..5 is inclusive, so six placeholders are added, once per fragment instance
        // because onCreate runs once.
        for (i in 0..5) {
            this.movies.add(Movie())
        }
    }

    fun setLoadListener(listener: () -> Unit) {
        loadListener = listener
    }

    private fun loadAd() {
        try {
            // Without an attached activity no ad is requested.
            val currentActivity = activity ?: return
            val builder: AdLoader.Builder = AdLoader.Builder(currentActivity, AdConfig.nativeAdUnitId)
            // The template becomes visible only when a native ad arrives, so it stays hidden if
            // loading fails.
            builder.forNativeAd { nativeAd ->
                binding.adTemplate.visibility = View.VISIBLE
                val style =
                    NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(ColorDrawable()).build()
                val template: TemplateView = binding.adTemplate
                template.setStyles(style)
                template.setNativeAd(nativeAd)
            }
            val adLoader: AdLoader = builder.withAdListener(CategoryAdListener()).build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
        }
    }

    /**
     * 广告回调
     */
    class CategoryAdListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        }

    }

    companion object {
        /**
         * 创建实例
         * @param column 列数
         * @param showAd 是否展示广告
         * @param cateIndex 分类位置
         */
        @JvmStatic
        fun newInstance(
            topicId: String,
            topicName: String,
            column: Int = 3,
            showAd: Boolean,
            cateIndex: Int
        ): CategoryFragment =
            CategoryFragment().apply {
                // These keys must match the ones read in onCreate; column defaults to 3 when the
                // caller leaves it out.
                arguments = Bundle().apply {
                    putString("topicId", topicId)
                    putString("name", topicName)
                    putInt("column", column)
                    putBoolean("showAd", showAd)
                    putInt("cate_index", cateIndex)
                }
            }
    }
}
