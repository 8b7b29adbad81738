/*
 * Tests the home tabs of the screen from Launch.main(), reading each tab by index through
 * Launch.page, sections and filled. It covers the banner, section titles, load-more and refresh
 * driven through the refresh layout's state, and restoration after recreation. It also checks card
 * binding in CategoryRecyclerAdapter in isolation and how taps on films or the banner route
 * according to videoSwitchOn. Every wait goes through Launch.until, because content arrives from
 * StandInServer asynchronously.
 */
package com.rentenia.show.app.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenia.show.Launch
import com.rentenia.show.Launch.page
import com.rentenia.show.Launch.sections
import com.rentenia.show.Launch.until
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.adapter.CategoryRecyclerAdapter
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.activity.DetailActivity
import com.rentenia.show.app.ui.activity.WebViewActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.StandInServer
import com.rentenia.show.app.logic.model.Site
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @Before fun homeSite() { // other tests leave another current site behind
        // currentSite is shared static state, so it is reset to site hwk2 on StandInServer before
        // each test.
        VideoApplication.currentSite = Site("线路1", "hwk2", StandInServer.start() + StandInServer.SITE)
    }

    @Test
    fun eachTabShowsItsBannerSectionsAndGrids() {
        val a = Launch.main().get()
        // Tab 0 is home; tab 2 is a category tab with its own sections.
        until { Launch.filled(a, 0) && Launch.filled(a, 2) }
        // The home banner holds four items.
        assertEquals(4, page(a, 0).binding.movieBanner.realCount)
        val home = sections(a, 0)
        assertEquals(listOf("热播电影", "热门剧集", "动漫精选"), home.keys.toList())
        assertEquals(listOf("长河落日", "雾城追凶"), home.getValue("热播电影").take(2))
        // Tab 2 hides its banner but still lists its sections.
        assertEquals(View.GONE, page(a, 2).binding.movieBanner.visibility)
        assertEquals(listOf("国产剧", "海外剧"), sections(a, 2).keys.toList())
    }

    @Test
    fun pullRefreshesAndLoadMoreAppends() {
        val a = Launch.main().get()
        until { Launch.filled(a, 0) }
        val refresh = page(a, 0).binding.refreshLayout
        // autoLoadMore starts a load-more as a user pull would. Waiting for state None keeps the
        // next action from overlapping it.
        refresh.autoLoadMore()
        // The count reaches 5 because the three first-page sections gain two from the next page.
        until { sections(a, 0).size == 5 && refresh.state == RefreshState.None }
        assertEquals(listOf("综艺推荐", "纪录片"), sections(a, 0).keys.drop(3))
        refresh.autoRefresh()
        // A refresh replaces the sections rather than appending, returning to the three first-page
        // titles.
        until { sections(a, 0).keys.toList() == listOf("热播电影", "热门剧集", "动漫精选") && Launch.filled(a, 0) }
        assertEquals(3, page(a, 0).childFragmentManager.fragments.size) // the earlier pages' fragments are gone
        // a failed refresh ends its animation too
        StandInServer.STATUS[StandInServer.API + "getCatagoryList"] = 500
        try {
            refresh.autoRefresh()
            // The state returning to None is the proof; finally removes the override so later
            // tests get normal answers.
            until { refresh.state == RefreshState.None }
        } finally {
            StandInServer.STATUS.remove(StandInServer.API + "getCatagoryList")
        }
    }

    @Test
    fun afterRecreationHomeShowsItsSectionsOnceAndLoadMoreAppends() {
        val c = Launch.main()
        until { Launch.filled(c.get(), 0) }
        // recreate destroys the activity and rebuilds it from saved state, fragments included.
        val a = c.recreate().get()
        until { Launch.filled(a, 0) }
        assertEquals(3, page(a, 0).childFragmentManager.fragments.size) // restored, not added again
        val refresh = page(a, 0).binding.refreshLayout
        refresh.autoLoadMore()
        // Load-more must still append after the restore.
        until { sections(a, 0).size == 5 && refresh.state == RefreshState.None }
    }

    @Test
    fun recycledCardKeepsNoScoreOrFilmOfTheLastOne() {
        // A bare AppCompatActivity hosts the adapter, so no network or home page is involved.
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val films = mutableListOf(Movie().apply { vodName = "甲"; vodScore = "8.5" }, Movie().apply { vodName = "乙"; vodScore = "0" }, Movie())
        val adapter = CategoryRecyclerAdapter(R.layout.item_category_movie, films)
        // The holder is created against a RecyclerView with a layout manager, so the adapter can
        // bind it as it would in a real list.
        val holder = adapter.onCreateViewHolder(RecyclerView(a).also { it.layoutManager = LinearLayoutManager(a); it.adapter = adapter }, 0)
        // One holder bound three times in a row mimics recycling, so any text left from the
        // previous film would show.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1) // a film with no score
        // A score of "0" shows as empty text rather than keeping the 8.5 bound before it.
        assertEquals("", holder.getView<TextView>(R.id.movie_score).text.toString())
        adapter.onBindViewHolder(holder, 2) // a placeholder with no name
        assertEquals("", holder.getView<TextView>(R.id.movie_name).text.toString())
        // A placeholder film with no name starts nothing when tapped.
        holder.itemView.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun tappingFilmOrBannerOpensDetailWhenSwitchOnElseWebView() {
        // Emptied first, so the wait below can tell when the server's answer has been applied
        // again.
        VideoApplication.bannedKeywords = ""
        val a = Launch.main().get()
        until { Launch.filled(a, 0) && VideoApplication.bannedKeywords.isNotEmpty() } // the worker applied the server's switch (on)
        // The first film grid found on the home tab, taken from the page's view tree.
        val grid = com.rentenia.show.app.ui.activity.Ui.views(page(a, 0).requireView()).first { it.id == R.id.movie_recycler_view } as RecyclerView
        val banner = page(a, 0).binding.movieBanner
        for (on in listOf(true, false)) {
            VideoApplication.videoSwitchOn = on
            Thread.sleep(1600) // taps within 1.5 s of the last one are ignored
            // The banner item is the holder at ViewPager2's current item, found in the
            // RecyclerView that ViewPager2 keeps as its first child.
            for (item in listOf(grid.getChildAt(0), (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView)) {
                item.performClick()
                // nextStartedActivity consumes the intent, so each tap is checked on its own.
                val i = shadowOf(a).nextStartedActivity
                if (on) {
                    assertEquals(DetailActivity::class.java.name, i.component!!.className)
                    assertEquals(true, (i.getSerializableExtra("movieItem") as Movie).vodName!!.isNotEmpty())
                } else {
                    assertEquals(WebViewActivity::class.java.name, i.component!!.className)
                    assertEquals(true, i.getStringExtra("item_name")!!.isNotEmpty())
                }
            }
        }
    }
}
