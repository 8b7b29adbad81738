/*
 * Settings screen that shows two lists of entries and acts on a tapped entry according to its
 * paramValue key. onCreate wires the back button, builds both RecyclerViews and then fills their
 * backing lists; initRecyclerViews must run before loadItems, because loadItems calls setList on
 * the lateinit adapters. The first list opens history, collection or download screens, passing the
 * entry's displayName as the "title" extra. The second list runs a version check, clears caches
 * after a confirmation dialog, or opens the about screen. The version check runs in a coroutine
 * and switches to the UI thread through runOnUiThread for every dialog and toast.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.core.IconButton
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import com.rentenia.show.app.adapter.SettingRecyclerViewAdapter
import com.rentenia.show.databinding.ActivitySettingBinding
import com.rentenia.show.framework.base.BaseActivity
import com.rentenia.show.framework.util.AppInfoUtil
import com.rentenia.show.framework.util.CacheUtil
import com.rentenia.show.framework.util.SettingModel
import com.rentenia.show.framework.util.showToastText
import com.rentenia.show.framework.widget.LoginSheet
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.network.VideoRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity() {

    /**
     * The view binding supplies the toolbar views and both RecyclerViews; backBtn and titleText
     * reach into it lazily, so they are only looked up on first use in onCreate.
     */
    private val binding: ActivitySettingBinding by ActivityViewBinding(ActivitySettingBinding::class.java, this)

    private val backBtn by lazy { binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleText by lazy { binding.toolbarLayout.layoutTitleBar.title }

    private lateinit var recyclerViewA: RecyclerView
    private lateinit var recyclerViewB: RecyclerView

    /**
     * Each adapter is handed one of the lists below at construction, so the item position passed
     * to the click handlers indexes entries in the order loadItems adds them.
     */
    private lateinit var recyclerAdapterA: BaseQuickAdapter<SettingModel, BaseViewHolder>
    private lateinit var recyclerAdapterB: BaseQuickAdapter<SettingModel, BaseViewHolder>
    private val primaryItems = ArrayList<SettingModel>()
    private val secondaryItems = ArrayList<SettingModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        applyStatusBarHeight(this, binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic)

        titleText.text = getString(R.string.nav_me)

        // Ignore clicks that follow the previous one within 1500 ms
        var lastClickTime: Long = 0
        backBtn.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // The first tap always passes because lastClickTime starts at 0, so the elapsed time
            // equals the current epoch time in milliseconds.
            val elapsedTime: Long = currentClickTime - lastClickTime
            // The timestamp is saved before the check, so a rejected tap also restarts the window:
            // after a tap at time t, a tap at t+1000 is ignored, and a further tap at t+2000 is
            // ignored too, because only 1000 ms have passed since the last tap.
            lastClickTime = System.currentTimeMillis()
            if (elapsedTime < 1500) {
                return@setOnClickListener
            }

            finish()
        }

        initRecyclerViews()
        loadItems()
    }

    private fun onSectionAClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because both adapters are built over SettingModel lists; a paramValue
        // with no matching branch does nothing.
        val item = adapter.data[position] as SettingModel
        when (item.paramValue) {
            "history" -> {
                val intent = Intent(this, WatchHistoryActivity::class.java)
                intent.putExtra("title", item.displayName)
                startActivity(intent)
            }

            "collect" -> {
                val intent = Intent(this, CollectHistoryActivity::class.java)
                intent.putExtra("title", item.displayName)
                startActivity(intent)
            }

            "download" -> {
                val intent = Intent(this, DownloadManageActivity::class.java)
                intent.putExtra("title", item.displayName)
                startActivity(intent)
            }
        }
    }

    private fun onSectionBClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as SettingModel
        when (item.paramValue) {
            "update" -> {
                checkVersion()
            }

            "about" -> {
                val intent = Intent(this, AboutActivity::class.java)
                intent.putExtra("title", item.displayName)
                startActivity(intent)
            }

            "clean" -> {
                // A dialog with no close button that can't be dismissed by tapping outside, so the
                // user must pick cancel or ok.
                InfoSheet().showWith(this) {
                    style(SheetStyle.DIALOG)
                    setTheme(R.style.BottomSheetSignNightTheme)
                    title(R.string.clean_swap)
                    setContentRes(R.string.clean_swap_content)
                    onNegative(R.string.cancel) {}
                    setPositiveButtonRes(R.string.ok) {
                        // The video player's cache is cleared first, then the app cache, and the
                        // success toast follows in every case, because no result is checked.
                        GSYVideoManager.instance().clearAllDefaultCache(this@SettingActivity)
                        CacheUtil.getInstance().clearAllCache(this@SettingActivity) // 移除缓存
                        showToastText(getString(R.string.clean_swap_success), this@SettingActivity)
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
            }
        }
    }

    private fun checkVersion() {
        // GlobalScope.launch runs on a background dispatcher and is not tied to this activity's
        // lifecycle, which is why each UI step below is posted with runOnUiThread.
        GlobalScope.launch {
            try {
                val response = VideoRepository.getAppVersion(
                    AppInfoUtil.getMetaData(this@SettingActivity, "appName")
                )
                val result = response.result
                // A null result shows nothing at all. Any exception from the request or version
                // lookup is caught below and shown as a network error.
                if (result != null) {
                    // An update is offered only when the server's code is strictly greater: server
                    // 12 against installed 11 shows the dialog, while 11 against 11 gives the "no
                    // update" toast.
                    if (result.versionCode > AppInfoUtil.getApkVersionCode(this@SettingActivity).toInt()) {
                        runOnUiThread {
                            InfoSheet().showWith(this@SettingActivity) {
                                setTheme(R.style.BottomSheetSignNightTheme)
                                title(R.string.update)
                                setContentRes(R.string.update_content)
                                onNegative(R.string.cancel) {
                                    // When isForce equals 1, cancelling the update also closes
                                    // this settings screen; any other value only closes the
                                    // dialog.
                                    if (result.isForce == 1) {
                                        finish()
                                    }
                                }
                                setPositiveButtonRes(R.string.ok) {
                                    // The ok button opens the store page for a fixed package name,
                                    // not one read from the server response.
                                    openMarket("com.rentenia.show")
                                }
                                displayCloseButton(false)
                                cancelableOutside(false)
                            }
                        }
                    } else {
                        runOnUiThread {
                            showToastText(getString(R.string.no_update_tips), this@SettingActivity)
                        }
                    }
                }
            } catch (exception: Exception) {
                runOnUiThread { showToastText(getString(R.string.error_msg), this@SettingActivity) }
            }
        }
    }

    private fun initRecyclerViews() {
        recyclerViewA = binding.settingRecyclerViewA
        recyclerAdapterA = SettingRecyclerViewAdapter(R.layout.setting_item, primaryItems)
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerViewA.layoutManager = layoutManager
        recyclerViewA.adapter = recyclerAdapterA
        // The lambda hands the adapter, the view and the position to the handler for this section
        // unchanged.
        recyclerAdapterA.setOnItemClickListener { adapter, view, position ->
            onSectionAClick(adapter, view, position)
        }

        recyclerViewB = binding.settingRecyclerViewB
        recyclerAdapterB = SettingRecyclerViewAdapter(R.layout.setting_item, secondaryItems)
        recyclerAdapterB.setOnItemClickListener { adapter, view, position ->
            onSectionBClick(adapter, view, position)
        }
        // The default LinearLayoutManager is vertical, so both lists lay out the same way.
        recyclerViewB.layoutManager = LinearLayoutManager(this)
        recyclerViewB.adapter = recyclerAdapterB
    }

    private fun loadItems() {

        // Clearing first means a repeat call to loadItems rebuilds the list instead of appending
        // duplicates; the order of the add calls sets each row's position.
        primaryItems.clear()
        primaryItems.add(
            SettingModel(
                getString(R.string.set_history),
                R.mipmap.ic_setting_history, "history"
            )
        )
        primaryItems.add(
            SettingModel(
                getString(R.string.set_collect),
                R.mipmap.ic_setting_collection, "collect"
            )
        )
        primaryItems.add(
            SettingModel(
                getString(R.string.set_download),
                R.mipmap.icon_download_black, "download"
            )
        )
        // setList hands the filled list to the adapter so that the rows are drawn.
        recyclerAdapterA.setList(primaryItems)

        secondaryItems.clear()
        secondaryItems.add(
            SettingModel(
                getString(R.string.update),
                R.mipmap.ic_setting_version, "update"
            )
        )
        secondaryItems.add(
            SettingModel(
                getString(R.string.clean_swap),
                R.mipmap.ic_setting_clear, "clean"
            )
        )
        secondaryItems.add(
            SettingModel(
                getString(R.string.set_about),
                R.mipmap.ic_setting_about, "about"
            )
        )
        // The second list follows the same pattern: update, clean and about, in that order.
        recyclerAdapterB.setList(secondaryItems)
    }

    private fun openMarket(appPkg: String, marketPkg: String = "com.android.vending") {
        // Without the given market app, any app handling the market scheme may open the page; with
        // none, the user is told.
        try {
            // With an empty application package there is no page to open, so the method returns
            // without any message.
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task rather than on top of this
            // activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The retry passes an empty market package, so it can't recurse again: if the Play
            // Store is missing and no other app takes the market link, the second failure shows
            // the "market not found" toast.
            if (!TextUtils.isEmpty(marketPkg)) openMarket(appPkg, "")
            else showToastText(getString(R.string.market_not_found), this)
        }
    }

    private fun showLoginSheet() {
        LoginSheet()
            .show(this@SettingActivity) {
                title(R.string.download_title)
                closeIconButton(IconButton(R.mipmap.icon_close))
                setPositiveListener { }

                isCancelable = false
                cancelableOutside(false)
                displayCloseButton(true)
            }
    }
}
