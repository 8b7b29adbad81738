/*
 * Builds the page for one movie type as a vertical stack of CategoryFragment sections, each added
 * as a child fragment for every category in a successful categories result. Pull-to-refresh
 * removes all sections and asks for page 1 again, while load-more raises the page number and
 * appends the new sections below the old ones. The refresh and loadMore flags connect each gesture
 * to the next result, which finishes that gesture's animation. For the "common" type the page also
 * shows a banner fed by moviesLiveData and passes the first section's load callback on to its own
 * listener.
 */
package com.rentenia.show.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.adapter.CommonBannerAdapter
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.viewmodel.HomeViewModel
import com.rentenia.show.databinding.FragmentMovieBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.indicator.RectangleIndicator

class MovieFragment : Fragment() {

    val binding: FragmentMovieBinding by FragmentViewBinding(FragmentMovieBinding::class.java, this)

    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Kept as "movie" when there are no arguments; only "common" turns on the banner and the
     * listener forwarding.
     */
    private var movieType: String = "movie"

    private val refreshLayout: SmartRefreshLayout by lazy {
        binding.refreshLayout
    }

    private var rootView: View? = null
    /**
     * onViewCreated can run again for the same instance, and this flag keeps observers and refresh
     * listeners from being registered a second time.
     */
    private var inited = false
    private var listener: (() -> Unit)? = null
    private var refresh = false
    private var loadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            movieType = it.getString("movie_type").toString()
        }

        // The category is set before any page or banner request is made.
        viewModel.category = movieType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_movie, container, false)
        }

        // Banner data is requested only for the "common" type, and the rest of the page is not
        // held back while it loads.
        if (movieType == "common") {
            loadMovies()
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        if (!inited) {
            inited = true

            // When the state is restored, the child fragment manager restores the existing
            // category fragments, so they are not added again; refresh and paging still work.
            initRefresh()
            loadCategories(savedInstanceState != null)

            if (movieType == "common") {
                initBanner()
            } else {
                binding.movieBanner.visibility = View.GONE
            }
        }
    }

    private fun loadCategories(restored: Boolean = false) {
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { result ->
            // A restored page skips the last result handed to a new observer: its categories
            // were restored with it.
            if (restored && !refresh && !loadMore) return@observe
            // These flags are set by the refresh and load-more listeners. Any result clears
            // them, a failed one too.
            if (refresh) {
                refreshLayout.finishRefresh(result.isSuccess)
                refresh = false
            }

            if (loadMore) {
                refreshLayout.finishLoadMore(result.isSuccess)
                loadMore = false
            }

            if (result.isSuccess) {
                val categories = result.getOrNull()
                if (categories != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    // The index becomes cateIndex, so within each result only the first section,
                    // index 0, fires the forwarded listener.
                    categories.forEachIndexed { index, cate ->
                        val fragment = CategoryFragment.newInstance(
                            cate.id, cate.topicName,
                            cate.columnNum, VideoApplication.debugEnabled, index
                        )

                        if (movieType == "common") {
                            fragment.setLoadListener {
                                listener?.invoke()
                            }
                        }

                        // add appends to the container, so the sections from a load-more result
                        // appear below the existing ones.
                        transaction.add(R.id.movie_category_layout, fragment)
                    }
                    transaction.commit()
                }
            }
        }

        // A restored page makes no first request and waits for a refresh or load-more to ask for
        // data.
        if (!restored) viewModel.requestPage(viewModel.page)
    }

    private fun initBanner() {
        // One empty Movie gives the banner an item to show until loadMovies replaces the list.
        viewModel.movies += Movie()

        activity?.let {
            val adapter = CommonBannerAdapter(it, viewModel.movies)
            binding.movieBanner.setAdapter(adapter)
                .addBannerLifecycleObserver(activity)
                .setIndicator(RectangleIndicator(it))
                .setBannerRound(20f)
        }
    }

    private fun initRefresh() {
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        refreshLayout.setRefreshFooter(ClassicsFooter(activity))

        refreshLayout.setOnRefreshListener {
            refresh = true
            binding.movieCategoryLayout.removeAllViews()
            // The old category fragments go too, so only the new page's remain.
            childFragmentManager.beginTransaction().apply { childFragmentManager.fragments.forEach { remove(it) } }.commit()
            // Paging restarts at 1, and requestClassify also reloads the banner data.
            viewModel.page = 1
            viewModel.requestPage(viewModel.page)
            viewModel.requestClassify(movieType)
        }

        refreshLayout.setOnLoadMoreListener {
            loadMore = true
            // The page number is raised before the request, so a failed load-more still leaves it
            // advanced.
            viewModel.page = viewModel.page + 1
            viewModel.requestPage(viewModel.page)
        }
    }

    private fun loadMovies() {
        viewModel.moviesLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val data = result.getOrNull()
                if (data != null) {
                    binding.movieBanner.setDatas(data)
                    // The view model keeps the latest banner list.
                    viewModel.movies = data
                }
            }
        }

        viewModel.requestClassify(movieType)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(movieType: String) =
            MovieFragment().apply {
                arguments = Bundle().apply {
                    putString("movie_type", movieType)
                }
            }
    }
}
