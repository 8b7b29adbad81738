/*
 * Hosts the app's main screen: a welcome layer shown over a tabbed pager of category pages, with a
 * top bar fragment and a bottom navigation bar. onCreate runs setup in order: top bar, server
 * version check, one background work request, the category tabs, the bottom-nav and page
 * listeners, the review prompt and, in test mode, ad loading. The first category page calls back
 * when it is ready, which fades the welcome layer out and shows the main layout. Page scrolling
 * and selection recolour the status bar, tab strip and avatar row together. The bottom bar's
 * filter and settings items open other screens, while the home item returns to page zero.
 */
package com.rentenia.show.app.ui.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayoutMediator
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.adapter.FragmentViewPagerAdapter
import com.rentenia.show.app.job.AppWorker
import com.rentenia.show.app.ui.fragment.MovieFragment
import com.rentenia.show.app.ui.fragment.TopbarFragment
import com.rentenia.show.databinding.ActivityMainBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.AppInfoUtil
import com.rentenia.show.framework.util.ReviewHelper
import com.rentenia.show.framework.util.showToastText
import app.network.VideoRepository
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import java.util.Locale
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.permissionx.guolindev.PermissionX
import tablayout.TabTextStyle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseADActivity() {

    /**
     * Fade length in milliseconds for the welcome layer. It stays 0 until onCreate sets it to
     * 1000, which happens before setupTabs registers the callback that reads it.
     */
    private var animDuration: Int = 0

    val tag = "MainActivity"

    val binding: ActivityMainBinding by ActivityViewBinding(ActivityMainBinding::class.java, this)

    /**
     * Last bottom-nav item that switched pages in place; only the home branch sets it. onResume
     * restores it after the user returns from a screen opened by the filter or settings item.
     */
    private var selectedNavId: Int = R.id.bottom_nav_home
    /**
     * fragments and tabTitles are filled in the same loop, so index i of each belongs to the same
     * category, and the tab mediator reads titles by pager position.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Keys are the category codes passed to each MovieFragment. mapOf keeps insertion order, so
     * tab order follows this list, with "common" at page 0. The values are not read here; tab
     * titles come from string resources.
     */
    private val categories =
        mapOf<String, String>(
            "common" to "推荐",
            "movie" to "电影",
            "tv" to "电视剧",
            "carton" to "动漫",
            "show" to "综艺",
            "documentary" to "纪录片",
            "sports" to "体育")


    /**
     * Review milestone counter, kept as a string in preferences; it is null or empty when nothing
     * is stored.
     */
    private var adCount: String? = ""

    private val permissions = listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated after it use this theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adjustViewHeight(this, binding.vIncludeStatusBarHeightDynamic)
        PermissionX.init(this)

        val sharedPreferences = getSharedPreferences("search_video", Context.MODE_PRIVATE)
        val logoUrl = sharedPreferences.getString("welcome_bg", "")
        // DATA caching keeps the downloaded source image on disk, and the bundled welcome drawable
        // shows until the load finishes.
        Glide.with(this).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.welcome_bg).into(binding.welcomeBg)
        binding.versionText.text = AppInfoUtil.getVersionName(this)

        // Must be set before setupTabs, whose ready callback reads it for the fade.
        animDuration = 1000
        setupTopbar()
        // Runs the SIM check now and the network version request in the background.
        checkVersion()
        scheduleAppWorker()
        setupTabs()
        // A screen recreated after a configuration change gets its pages back as they were, and
        // they do not call back again, so the home shows at once.
        if (savedInstanceState != null) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.welcomeLayout.visibility = View.GONE
        }
        setupPageListener()
        updateAdCounter()
        // Interstitial and rewarded ads are set up here only while the application-wide test flag
        // is on.
        if(VideoApplication.test) {
            initMobileAds("inters,rewarded")
        }
    }

    /**
     * The filter and settings items open separate screens but still become the selected item. On
     * return, the highlight goes back to the last in-place item, which runs the selection listener
     * again and moves the pager back to page 0.
     */
    override fun onResume() {
        super.onResume()
        if(binding.bottomNav.selectedItemId == R.id.bottom_nav_filter || binding.bottomNav.selectedItemId == R.id.bottom_nav_me){
            binding.bottomNav.selectedItemId = selectedNavId
        }
    }

    /**
     * Asks for an in-app review only when the stored count equals one of the listed milestones.
     * Afterwards the stored value moves one up when the flow completes, or one down when it fails,
     * so the same milestone does not prompt again on the next launch; for example, "50" becomes
     * "51" or "49".
     */
    private fun updateAdCounter() {

        adCount = getSharedPreferences("search_video", Context.MODE_PRIVATE)?.getString("ad_switch_count", "")

        if (!adCount.isNullOrEmpty() && adCount in listOf<String>("10", "50", "100", "200", "300", "400", "600")){
            ReviewHelper.requestReview(this, object : ReviewHelper.ReviewCallback {
                override fun onRequestFailed(){
                    // The !! holds because a review is only requested after the non-empty
                    // milestone check, and every milestone parses as an Int.
                    val failCount = adCount!!.toInt() - 1
                    adCount = failCount.toString()
                    val sharedPreferences = getSharedPreferences("search_video", Context.MODE_PRIVATE)
                    val edit = sharedPreferences.edit()
                    edit.putString("ad_switch_count", adCount)
                    edit.apply()
                }
                override fun onFlowCompleted() {
                    val successCount = adCount!!.toInt() + 1
                    adCount = successCount.toString()
                    val sharedPreferences = getSharedPreferences("search_video", Context.MODE_PRIVATE)
                    val edit = sharedPreferences.edit()
                    edit.putString("ad_switch_count", adCount)
                    edit.apply()
                }
            })
        }
    }

    private fun setupTopbar() {
        val transaction = supportFragmentManager.beginTransaction()
        val catTabTitle = resources.getString(R.string.nav_home)
        transaction.replace(R.id.home_search_layout, TopbarFragment.newInstance(catTabTitle)).commit()
    }

    /**
     * Positions map to backgrounds as follows: pages 0 and 5 use gradient 1, pages 1 and 6 share
     * gradient 2, and pages 2 to 4 each get their own. For example, page 6 (sports) gets gradient
     * 2.
     */
    private fun updateGradient(position: Int) {
        // 根据当前页面索引选择对应的渐变背景资源
        val gradientResId = when (position) {
            1, 6 -> R.drawable.gradient_color_2
            2 -> R.drawable.gradient_color_3
            3 -> R.drawable.gradient_color_4
            4 -> R.drawable.gradient_color_5
            else -> R.drawable.gradient_color_1
        }

        // 一次性更新所有相关视图的背景，确保同步
        binding.vIncludeStatusBarHeightDynamic.setBackgroundResource(gradientResId)
        binding.mainTabLayout.setBackgroundResource(gradientResId)
        (findViewById<LinearLayout>(R.id.avater_layout))!!.setBackgroundResource(gradientResId)
    }


    /**
     * A SIM counts as Chinese if either test passes: its country code contains CN after
     * upper-casing, or its operator code starts with 460. In that case the application-wide
     * restriction flag is set to false; otherwise the flag is left as it is.
     */
    @SuppressLint("MissingPermission")
    private fun detectChinaSim() {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // SIM 卡所属国家
        val simCountry = tm.simCountryIso        // e.g. "cn", "us"
        val isChinaBySimIso = !simCountry.isNullOrEmpty() &&
                simCountry.uppercase(Locale.US).contains("CN")
        // SIM 卡 MCC/MNC
        val simOperator = tm.simOperator           // e.g. "46000" 开头为 460 都算中国
        val isChinaByMcc = !simOperator.isNullOrEmpty() && simOperator.startsWith("460")
        val isChina = isChinaBySimIso || isChinaByMcc
        if(isChina)
            VideoApplication.chinaRestricted = false
    }

    /**
     * The SIM check runs first, on the calling thread. The version request then runs on
     * GlobalScope, off the main thread, so each dialog is posted back with runOnUiThread. Any
     * exception inside the launch, including from the request, opens ErrorActivity.
     */
    private fun checkVersion() {
        detectChinaSim()

        GlobalScope.launch {
            try {
                val appName = AppInfoUtil.getMetaData(this@MainActivity,"appName")
                // A server versionCode of exactly 1000 means the app is no longer maintained, and
                // this check comes before the version comparison. Any other value above the
                // installed code offers an upgrade; for example, server 12 against installed 10
                // shows the upgrade sheet.
                val result = VideoRepository.getAppVersion(appName).result

                result?.let {
                    // 1. 检查服务器升级需求
                    if (it.versionCode == 1000) {
                        runOnUiThread { // 确保在主线程更新UI
                            InfoSheet().showWith(this@MainActivity) {
                                this@MainActivity.setTheme(R.style.BottomSheetSignNightTheme)
                                title("更新版本")
                                setContent("很抱歉通知您，当前APP已经停止维护，如果您需要继续使用，请您下载新版本APP")
                                onNegative(R.string.cancel) {
                                    // Cancelling closes this screen only when the server marks the
                                    // update forced (isForce 1). The sheet has no close icon and
                                    // ignores outside taps, so its buttons are the on-screen ways
                                    // out.
                                    if (it.isForce == 1) {
                                        finish()
                                    }
                                }
                                setPositiveButtonRes(R.string.ok) {
                                    // Opens the store page for the package named by the server,
                                    // then finishes this screen.
                                    openMarket(it.newName)
                                    finish()
                                }
                                displayCloseButton(false)
                                cancelableOutside(false)
                            }
                        }
                    }
                    // 2. 检查本地版本号
                    else if (it.versionCode > AppInfoUtil.getApkVersionCode(this@MainActivity).toInt()) {
                        runOnUiThread { // 确保在主线程更新UI
                            InfoSheet().showWith(this@MainActivity) {
                                this@MainActivity.setTheme(R.style.BottomSheetSignNightTheme)
                                title("升级")
                                setContent("当前版本较低，需要升级")
                                onNegative(R.string.cancel) {
                                    if (it.isForce == 1) {
                                        finish()
                                    }
                                }
                                setPositiveButtonRes(R.string.ok) {
                                    // Opens this app's own store page and, unlike the discontinued
                                    // case, keeps the screen open.
                                    openMarket("com.rentenia.show")
                                }
                                displayCloseButton(false)
                                cancelableOutside(false)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                startActivity(Intent(this@MainActivity, ErrorActivity::class.java))
            }
        }
    }

    private fun setupPageListener() {
        // Returning true makes the item the selected one. Filter and settings also return true,
        // which is why onResume resets the selection.
        binding.bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.bottom_nav_home -> {
                    selectedNavId = R.id.bottom_nav_home
                    binding.contentPage.setCurrentItem(0, false)
                    true
                }
                R.id.bottom_nav_filter -> {
                    startActivity(Intent(this, FilterActivity::class.java))
                    true
                }
                R.id.bottom_nav_me -> {
                    startActivity(Intent(this, SettingActivity::class.java))
                    true
                }
                else -> false
            }
        }
        // Both scrolling and selection recolour the background. onPageScrolled reports the
        // leftmost visible page, so during a forward drag the old colour stays until the new page
        // settles, while a backward drag switches colour at once.
        binding.contentPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    updateGradient(position)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateGradient(position)
                }
            })
    }

    private fun scheduleAppWorker() {
        // One one-time request is enqueued per onCreate, so a recreated activity enqueues another
        // run.
        val request = OneTimeWorkRequest.Builder(AppWorker::class.java).build()
        WorkManager.getInstance(this).enqueue(request)
    }

    private fun setupTabs() {
        for (cat in categories.keys) {
            if(cat == "common") {
                val moviesFragment = MovieFragment.newInstance(cat)
                // Only the first page gets the ready listener. It shows the main layout and fades
                // the welcome layer only if that layer is still visible, then hides it fully when
                // the fade ends so it no longer takes space or touches.
                moviesFragment.setListener {
                    binding.mainLayout.visibility = View.VISIBLE
                    val welcomeLayout = binding.welcomeLayout
                    if (welcomeLayout.visibility == View.VISIBLE) {
                        welcomeLayout.animate().alpha(0f).setDuration(animDuration.toLong()).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                welcomeLayout.visibility = View.GONE
                            }
                        })
                    }
                }
                fragments.add(moviesFragment)
            } else
                fragments.add(MovieFragment.newInstance(cat))
            // Every key in categories has a branch, which keeps each title at the same index as
            // its fragment.
            when (cat) {
                "common" -> tabTitles.add(getString(R.string.tab_common))
                "movie" -> tabTitles.add(getString(R.string.tab_movie))
                "tv" -> tabTitles.add(getString(R.string.tab_tv))
                "carton" -> tabTitles.add(getString(R.string.tab_carton))
                "show" -> tabTitles.add(getString(R.string.tab_show))
                "documentary" -> tabTitles.add(getString(R.string.tab_documentary))
                "sports" -> tabTitles.add(getString(R.string.sports))
            }
        }

        // The registry handed to the adapter is set to RESUMED once and never moved here, so it
        // does not follow the activity's own lifecycle.
        val lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        val adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, lifecycleRegistry)
        binding.contentPage.adapter = adapter
        val tabLayout = binding.mainTabLayout
        val indicator = TabTextStyle()
        indicator.setTabLayout(tabLayout)
        indicator.setNormalBold(true).setSelectedBold(true).setNormalTextSize(16f).setSelectedTextSize(20f).bind()

        // Keeps up to two pages on each side of the current one alive, so neighbouring categories
        // are already built before a swipe.
        binding.contentPage.offscreenPageLimit = 2
        TabLayoutMediator(binding.mainTabLayout, binding.contentPage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // A null tint shows the menu icons in their own colours.
        binding.bottomNav.itemIconTintList = null
    }

    /**
     * Opens the store details page for appPkg in the app named by pkg; an empty appPkg does
     * nothing. On the main thread, runOnUiThread starts the activity at once, so a missing store
     * app throws inside this try. For example, openMarket("x") first tries the Play Store package,
     * then retries with pkg empty, and a second failure shows the toast.
     */
    fun openMarket(appPkg: String, pkg: String = "com.android.vending"){
        try{
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(pkg)) {
                intent.setPackage(pkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runOnUiThread {
                startActivity(intent)
            }
        } catch (e: java.lang.Exception){
            // Without the given market app, any app handling the market scheme may open the page;
            // with none, the user is told.
            if (!TextUtils.isEmpty(pkg)) openMarket(appPkg, "")
            else showToastText(getString(R.string.market_not_found), this)
        }
    }
}
