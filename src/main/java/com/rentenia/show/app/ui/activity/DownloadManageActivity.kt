/*
 * Shows downloads on two tabs, finished and in progress, each backed by a DownloadManageFragment
 * in a ViewPager2. onCreate builds the fragments, then the pager that needs them, and then loads
 * both lists from AriaFileDownload history on background threads. For each task, the history load
 * decodes the task's extend field from JSON into a MovieUrlModel. Progress events are observed
 * only when the intent reports a network connection; they move items between completeList and
 * downloadingList, and the changed lists are pushed to the fragments.
 */
package com.rentenia.show.app.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.adapter.FragmentViewPagerAdapter
import com.rentenia.show.app.ui.fragment.DownloadManageFragment
import com.rentenia.show.databinding.ActivityDownloadManageBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.MovieUrlModel
import kotlin.concurrent.thread

class DownloadManageActivity : BaseADActivity() {
    private val binding by ActivityViewBinding(ActivityDownloadManageBinding::class.java, this)
    private val backView: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutTitleBar.title }
    private val deleteView: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var fragmentAdapter: FragmentStateAdapter
    /**
     * Tab captions indexed by pager position: 0 is finished and 1 is downloading, matching the
     * order of fragments.
     */
    private var tabTitles: List<String> = emptyList()
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var completeFragment: DownloadManageFragment
    private lateinit var downloadingFragment: DownloadManageFragment
    private var completeList = mutableListOf<MovieUrlModel>()
    private var downloadingList = mutableListOf<MovieUrlModel>()
    /**
     * Stays 0 until the downloading-history thread has filled downloadingList, then becomes 1; the
     * progress observer ignores every event before that.
     */
    private var currentPosition = 0
    /**
     * Taken from the net_connect extra, defaulting to true; when it is false, neither the progress
     * observer nor the banner ad is set up.
     */
    private var isNetConnect = true
    private val logTag = "Download"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_manage)
        adjustViewHeight(this, binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic)

        titleView.text = intent.getStringExtra("title")
        isNetConnect = intent.getBooleanExtra("net_connect", true)

        // The listener captures this local, so the value persists across clicks; the first click
        // always passes because its interval is measured from 0.
        var lastClickTime = 0L
        backView.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            // 1.5 秒内的重复点击不处理
            if (interval < 1500L) return@setOnClickListener
            finish()
        }
        deleteView.setImageResource(R.mipmap.ic_delete)

        // initFragment must run first, because initTabPager hands the fragments to the adapter and
        // selectHistory writes into both fragments.
        initFragment()
        initTabPager()
        selectHistory()
        if (isNetConnect) {
            downloadCallback()
            if (VideoApplication.debugEnabled) initMobileAds("adapterBanner")
        }
    }

    /**
     * For an event whose originalUrl matches an item's link, the status decides what happens: -1
     * removes the item, 4 moves it to completeList, and any other status replaces its entity. The
     * observer returns after the first match. An unknown task with a status other than -1 is
     * rebuilt from its extend field and appended.
     */
    private fun downloadCallback() {
        AriaFileDownload.downloadCallback.observe(this) {
            // 下载中列表加载完成后才处理回调
            if (currentPosition == 1) {
                val downloading = downloadingList.filter { bean -> it.originalUrl == bean.link }
                if (downloading.isNotEmpty()) {
                    for ((index, bean) in downloadingList.withIndex()) {
                        if (bean.link == it.originalUrl) {
                            when (it.status) {
                                -1 -> {
                                    downloadingList.removeAt(index)
                                    runOnUiThread {
                                        downloadingFragment.setData(downloadingList)
                                    }
                                    return@observe
                                }
                                4 -> {//下载完成
                                    downloadingList.removeAt(index)
                                    completeList.add(bean)
                                    runOnUiThread {
                                        completeFragment.setData(completeList)
                                        downloadingFragment.setData(downloadingList)
                                    }
                                    return@observe
                                }
                                else -> {
                                    // Only this row is refreshed; for example, an event for index
                                    // 2 calls updateItem(2, ...) rather than resetting the whole
                                    // list.
                                    downloadingList[index].entity = it
                                    runOnUiThread {
                                        downloadingFragment.updateItem(index, downloadingList[index])
                                    }
                                    return@observe
                                }
                            }
                        }
                    }
                } else {
                    if (it.status != -1) {
                        val videoBeanStr = AriaFileDownload.getInstance().getExtendField(it.taskId)
                        if (videoBeanStr != null && videoBeanStr != "") {
                            try {
                                val bean =
                                    Gson().fromJson(videoBeanStr, MovieUrlModel::class.java)
                                bean?.let { video ->
                                    video.entity = it
                                    downloadingList.add(video)
                                    runOnUiThread {
                                        downloadingFragment.setData(downloadingList)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initTabPager() {
        tabTitles = listOf(getString(R.string.download_config_over), getString(R.string.download_config_ing))
        tabLayout = binding.downloadTabLayout
        viewPager = binding.downloadPager
        // Keeps one neighbouring page alive, so with only two pages both fragments stay created.
        viewPager.offscreenPageLimit = 1
        fragmentAdapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, lifecycle)
        viewPager.adapter = fragmentAdapter
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        mediator.attach()
    }

    /**
     * Appends one MovieUrlModel per entity and attaches the entity to it. A null dataList adds
     * nothing. Entries are skipped when the extend field is empty, the parse returns null or the
     * parse throws.
     */
    private fun loadExtendData(dataList: List<VideoDownloadEntity>?, list: MutableList<MovieUrlModel>) {
        dataList?.forEach { entity ->
            val videoBeanStr = AriaFileDownload.getInstance().getExtendField(entity.taskId)
            if (videoBeanStr != null && videoBeanStr != "") {
                try {
                    val bean = Gson().fromJson(videoBeanStr, MovieUrlModel::class.java)
                    bean?.let { video ->
                        video.entity = entity
                        list.add(video)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun selectHistory() {
        AriaFileDownload.getInstance().register(this)
        // Each list is cleared and refilled off the main thread, then handed to its fragment on
        // the UI thread.
        thread {
            val list = AriaFileDownload.getInstance().selectCompleteHistoryList()
            completeList.clear()
            loadExtendData(list, completeList)
            runOnUiThread {
                completeFragment.setData(completeList)
            }
        }
        thread {
            val list = AriaFileDownload.getInstance().selectDownloadingHistoryList()
            downloadingList.clear()
            loadExtendData(list, downloadingList)
            runOnUiThread {
                downloadingFragment.setData(downloadingList)
            }
            // Set after the list is posted, which lets the progress observer start handling
            // events.
            currentPosition = 1
        }
    }

    private fun initFragment() {
        fragments = mutableListOf<Fragment>()
        // The string argument selects the list each fragment shows: "0" for finished and "1" for
        // downloading.
        completeFragment = DownloadManageFragment.newInstance("0", isNetConnect)
        downloadingFragment = DownloadManageFragment.newInstance("1", isNetConnect)
        fragments.add(completeFragment)
        fragments.add(downloadingFragment)
    }
}
