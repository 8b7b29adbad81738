/*
 * Runs a search screen that takes a keyword from a typed query, a tapped history label or a tapped
 * ranking entry, and shows the results in a SearchAllSheet dialog. Every path sets the shared
 * keyword field, mirrors it into the search box without submitting, then calls performSearch.
 * performSearch hides the keyboard and opens the sheet with the plain keyword or a
 * performer-prefixed one, depending on searchType. Only a typed submit stores history:
 * saveSearchHistory writes new keywords through the DAO on a worker thread and prepends them to
 * the labels on the UI thread. Ranking lists load once from VideoRepository in a coroutine and
 * fill a two-level list of adapters.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.IconButton
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Ranking
import com.rentenia.show.app.logic.model.SearchHistory
import com.rentenia.show.app.ui.viewmodel.LocalSearchViewModel
import com.rentenia.show.databinding.ActivityLocalSearchBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.showToastText
import com.rentenia.show.framework.widget.SearchAllSheet
import app.db.history.SearchHistoryDao
import app.network.VideoRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import java.util.Date

class LocalSearchActivity : BaseADActivity() {

    val binding by ActivityViewBinding(ActivityLocalSearchBinding::class.java, this)

    private val viewModel by lazy {
        ViewModelProvider(this)[LocalSearchViewModel::class.java]
    }

    val searchHistoryDao by lazy {
        AppDatabase.getDatabase(this).searchHistoryDao()
    }

    private lateinit var historyList: MutableList<String>
    private lateinit var movieList: MutableList<Movie>
    /**
     * Holds the last keyword to search. performSearch reads this field, not its argument, for the
     * query it sends, so callers set it first.
     */
    private var keyword: String = ""
    /**
     * While false, Back clears the selected history label and shows the ranking list again instead
     * of closing the screen.
     */
    private var exitOnBack = true

    /*
     搜索类型：1-影视，2-演员
     */
    private var searchType = 1

    /**
     * Back only leaves the screen when exitOnBack is true. Otherwise it restores the ranking view
     * and re-arms exitOnBack, so the next Back closes the activity.
     */
    override fun onBackPressed() {
        if (exitOnBack) super.onBackPressed()
        else {
            binding.searchHistoryLabels.clearAllSelect()
            binding.rankingRecyclerview.visibility = View.VISIBLE
            exitOnBack = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_search)

        adjustViewHeight(this, binding.vIncludeStatusBarHeightDynamic)

        historyList = ArrayList()
        movieList = ArrayList()
        // Labels start from the stored recent history. The history section stays in its layout
        // default state unless at least one entry exists.
        val historyDatas = searchHistoryDao.getRecent()
        if (!historyDatas.isNullOrEmpty()) {
            historyList = historyDatas.map {
                it.vodName
            }.toMutableList()
            binding.searchHistoryLayout.visibility = View.VISIBLE
        }
        binding.searchHistoryLabels.setLabels(
            historyList, { _, _, label -> label }
        )
        // Deselect events and null data are ignored. setQuery with submit false only fills the
        // box, so re-running a history entry does not store it again.
        binding.searchHistoryLabels.setOnLabelSelectChangeListener { _, data, isSelect, _ ->
            if (data == null || !isSelect) return@setOnLabelSelectChangeListener
            keyword = data as String
            binding.searchSearchview.setQuery(keyword, false)
            performSearch(keyword)
        }

        // Clears the background of the SearchView's built-in input plate so the box takes the
        // surrounding background.
        val searchPlate = binding.searchSearchview.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)

        binding.searchSearchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A null query does nothing. Otherwise the selected label is cleared, because the
            // search now comes from typing, and the keyword is saved before the sheet opens.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query == null) return false
                binding.searchHistoryLabels.clearAllSelect()

                keyword = query
                saveSearchHistory(searchHistoryDao)
                performSearch(keyword)
                // Returning false leaves the SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null && !TextUtils.isEmpty(newText)) {
                    // Tracks typing, but blank or whitespace-only text never overwrites keyword.
                    // Clearing the box therefore keeps the last real keyword, which a later
                    // search-type toggle will search again.
                    if (newText.trim { it <= ' ' }.isNotEmpty() && keyword != newText) keyword = newText
                }
                return false
            }
        })

        // The back button, delete button and type toggle each use their own timestamp in the same
        // 1500 ms guard. The first tap passes because the stamp starts at 0. Every tap, even a
        // blocked one, moves the stamp, so taps 1000 ms apart after the first are all ignored.
        var imgBackLastClickTime = 0L
        binding.searchImgBack.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - imgBackLastClickTime
            imgBackLastClickTime = System.currentTimeMillis()
            if (elapsed < 1500) return@setOnClickListener
            finish()
        }

        var deleteHistoryLastClickTime = 0L
        binding.deleteHistory.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - deleteHistoryLastClickTime
            deleteHistoryLastClickTime = System.currentTimeMillis()
            if (elapsed < 1500) return@setOnClickListener
            // Asks for confirmation before wiping history. Only the positive button clears the
            // in-memory list, hides the section, resets the labels and empties the DAO table.
            InfoSheet().apply {
                showWith(this@LocalSearchActivity) {
                    style(SheetStyle.DIALOG)
                    this@LocalSearchActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    title(R.string.title_clean)
                    setContentRes(R.string.tip_clean)
                    onNegative(R.string.cancel) {}
                    setPositiveButtonRes(R.string.ok) {
                        historyList.clear()
                        this@LocalSearchActivity.binding.searchHistoryLayout.visibility = View.GONE
                        this@LocalSearchActivity.binding.searchHistoryLabels.setLabels(historyList)
                        searchHistoryDao.clear()
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
            }
        }

        var viewSearchTypeLastClickTime = 0L
        binding.searchType.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - viewSearchTypeLastClickTime
            viewSearchTypeLastClickTime = System.currentTimeMillis()
            if (elapsed < 1500) return@setOnClickListener
            // Toggles on the button's current text. Movie text switches to actor with searchType
            // 2, and any other text switches back to movie with searchType 1.
            if (binding.searchType.text == getString(R.string.search_type_movie)) {
                binding.searchType.text = getString(R.string.search_type_actor)
                searchType = 2
            } else {
                binding.searchType.text = getString(R.string.search_type_movie)
                searchType = 1
            }
            showToastText(getString(R.string.search_type_change_success), this@LocalSearchActivity, Toast.LENGTH_LONG)
            // Re-runs the current keyword under the new type. After the sheet's close icon has
            // reset keyword to "", the toggle only changes the type.
            if (keyword != "") {
                binding.searchSearchview.setQuery(keyword, false)
                performSearch(keyword)
            }
        }

        initRankingListData()
        initMobileAds("nativeAd")
    }

    private fun hideKeyboard() {
        binding.searchSearchview.clearFocus()
        val view = window.peekDecorView()
        view?.apply {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * For movie search the title is the search_action string followed by "> text", and for actor
     * search it is the text alone. For example, searching "Tom" as an actor sends "performer:Tom"
     * and shows the title "Tom".
     */
    private fun performSearch(text: String) {
        val tipText = if (searchType == 1) getString(R.string.search_action) + "> $text" else "$text"
        hideKeyboard()
        SearchAllSheet().show(this, if (searchType == 1) keyword else "performer:$keyword") {
            title(tipText)
            // The close icon resets keyword and the search box before dismissing, so the next
            // search starts empty.
            withIconButton(IconButton(R.mipmap.icon_close)) {
                this@LocalSearchActivity.keyword = ""
                binding.searchSearchview.setQuery("", false)
                dismiss()
            }
            // videoSwitchOn picks the destination: DetailActivity receives the whole Movie under
            // "movieItem", and WebViewActivity receives only its vodName under "item_name".
            setOnMovieSelected { item ->
                // 跳转至播放详情页
                if (VideoApplication.videoSwitchOn) {
                    val intent = Intent(this@LocalSearchActivity, DetailActivity::class.java).apply {
                        putExtra("movieItem", item)
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent(this@LocalSearchActivity, WebViewActivity::class.java).apply {
                        putExtra("item_name", item.vodName)
                    }
                    startActivity(intent)
                }
            }
            // The sheet has no standard buttons and ignores outside touches, so the close icon and
            // a movie selection are the only ways out of it.
            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
            cancelableOutside(false)
            setFinishOnTouchOutside(false)
        }
    }

    private fun initRankingListData() {

        // Each ranking row binds its own inner adapter. content is a "$"-separated list of terms,
        // so "A$B$C$D" yields four entries numbered 1 to 4 in a two-column staggered grid.
        val adapter = object : BaseQuickAdapter<Ranking, BaseViewHolder>(R.layout.item_ranking) {
            override fun convert(holder: BaseViewHolder, item: Ranking) {
                holder.setText(R.id.item_ranking_title, item.rankingName)

                val contentArr = item.content.split("$").toMutableList()
                val recyclerView: RecyclerView = holder.getView(R.id.item_ranking_recyclerview)

                val adapter = object: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ranking_list, contentArr) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        // The displayed rank is the adapter position plus one. Only ranks 1 to 3
                        // get a highlight color.
                        val num = holder.absoluteAdapterPosition + 1
                        holder.setText(R.id.item_ranking_list_num, num.toString())
                        holder.setText(R.id.item_ranking_list_text, item)
                        when (num) {
                            1 -> holder.setBackgroundResource(R.id.item_ranking_list_layout, R.color.rank_1)
                            2 -> holder.setBackgroundResource(R.id.item_ranking_list_layout, R.color.rank_2)
                            3 -> holder.setBackgroundResource(R.id.item_ranking_list_layout, R.color.rank_3)
                        }
                        // The click guard's stamp starts at 0 again each time the item is bound,
                        // so the first tap after a rebind always passes. Tapping an entry searches
                        // it without saving it to history.
                        var lastClickTime = 0L
                        holder.itemView.setOnClickListener {
                            val now = System.currentTimeMillis()
                            val elapsed = now - lastClickTime
                            lastClickTime = System.currentTimeMillis()
                            if (elapsed < 1500) return@setOnClickListener
                            binding.searchHistoryLabels.clearAllSelect()
                            keyword = item
                            binding.searchSearchview.setQuery(keyword, false)
                            performSearch(keyword)
                        }
                    }
                }
                recyclerView.adapter = adapter
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }
        }
        binding.rankingRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@LocalSearchActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
            this.adapter = adapter
        }

        // The list starts empty and is filled only when the response status is 200 and result is
        // non-null. Anything else leaves it empty.
        GlobalScope.launch {
            val resp = VideoRepository.getRankingList()
            if (resp?.status == 200) {
                resp.result?.let {
                    runOnUiThread {
                        // setList replaces the adapter's data. It must run on the UI thread
                        // because the coroutine runs off it.
                        adapter.setList(it)
                    }
                }
            }
        }
    }

    private fun saveSearchHistory(searchHistoryDao: SearchHistoryDao) {
        // The keyword is taken now, so typing on while the thread runs changes nothing it stores.
        val keyword = keyword
        thread {
            // A keyword already stored is neither inserted again nor moved to the front. The DAO
            // calls run on this worker thread, and only the view updates go back to the UI thread.
            if (searchHistoryDao.countByVodName(keyword) == 0) {
                val history = SearchHistory(keyword, Date())
                searchHistoryDao.insert(history)
                runOnUiThread {
                    // A new keyword goes to index 0 to match the newest-first order on screen.
                    // setLabels then rebuilds the label view from the whole list.
                    historyList.add(0, keyword)
                    binding.searchHistoryLabels.setLabels(
                        historyList, { _, _, label -> label }
                    )
                    binding.searchHistoryLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
