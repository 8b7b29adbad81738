/*
 * Opens DetailActivity for film 2001 on site hwk2 and, from that page, opens the SearchAllSheet in
 * two ways: the change-source control and an actor label. results taps a view, waits for the
 * sheet's view and its first round, then returns the sheet's adapter. The tests call that
 * adapter's item click listener directly. setUp registers two sites on the same server path and
 * clears watch history, so the only row present is the one the detail page saves itself.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.OriginalMovie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.framework.widget.SearchAllSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** From the detail page: change source (TitleSheetConfig) and actor search (ActorSheetConfig), then a pick. */
@RunWith(RobolectricTestRunner::class)
class SheetConfigTest {
    /**
     * Also assigned as apiHost in setUp; both site URLs are this base plus SITE.
     */
    private val host = StandInServer.start()
    /**
     * The watch-history DAO is read directly to see which site's row exists after each step.
     */
    private val watch = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).watchHistoryDao()

    @Before fun setUp() {
        VideoApplication.apiHost = host
        VideoApplication.currentSite = Site("线路1", "hwk2", host + StandInServer.SITE)
        // Both sites use the same server path and differ only in code and name; linkedMapOf keeps
        // this insertion order.
        VideoApplication.sites = linkedMapOf("hwk2" to VideoApplication.currentSite, "hw" to Site("线路2", "hw", host + StandInServer.SITE))
        // Clearing first means the later assertNull on hwk2 proves the pick removed that row.
        watch.clear()
    }

    private fun open(): DetailActivity {
        // The film goes to the page as the serializable movieItem extra.
        val film = Movie().apply { vodId = 2001; channelCode = "hwk2" }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("movieItem", film).putExtra("net_connect", true)
        // Each test starts only after isPlayerReady holds, so the page has finished loading its
        // film.
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get().also { a -> Ui.until { a.isPlayerReady() } }
    }

    /** The sheet that [click] opens, once its first round has answered. */
    private fun DetailActivity.results(click: View): BaseQuickAdapter<*, *> {
        click.performClick()
        // The sheet is a fragment, so this waits until it has been added and its view created.
        Ui.until { supportFragmentManager.fragments.any { it is SearchAllSheet && it.view != null } }
        // last() takes the newest sheet if an earlier one is still attached.
        val sheet = supportFragmentManager.fragments.filterIsInstance<SearchAllSheet>().last()
        val adapter = sheet.requireView().findViewById<RecyclerView>(R.id.search_all_recycler)!!.adapter as BaseQuickAdapter<*, *>
        // The progress bar goes GONE when the first round ends, so the returned data is complete.
        Ui.until { sheet.requireView().findViewById<View>(R.id.progressBar2)!!.visibility == View.GONE }
        return adapter
    }

    @Test fun changeSourceFindsTheTitleOnOtherSitesAndAPickReplacesTheFilm() {
        val a = open()
        // Opening the detail page saved a watch row under the current site.
        assertNotNull(watch.getByVodIdAndSiteCode(2001, "hwk2"))
        val found = a.results(a.viewBinding.changeLayout)
        // The current site hwk2 is not searched, so only the other site's result appears.
        assertEquals(listOf("线路2"), found.data.map { (it as OriginalMovie).siteName })
        // Position 0 is the hw result; a bare View stands in for the tapped row.
        found.getOnItemClickListener()!!.onItemClick(found, View(a), 0)
        // Waits for the row under the new site. The next lines show the old row is gone, so the
        // watch history moved rather than being copied.
        Ui.until { watch.getByVodIdAndSiteCode(2001, "hw") != null }
        assertEquals("hw", a.getSite().siteCode)
        assertNull(watch.getByVodIdAndSiteCode(2001, "hwk2"))
        Ui.until { a.supportFragmentManager.fragments.none { it is SearchAllSheet } } // the sheet closed
    }

    @Test fun actorLabelSearchesTheActorAndAPickOpensThatFilm() {
        val a = open()
        // The first actor label on the page starts an actor search.
        val found = a.results(a.viewBinding.actorLabels.getChildAt(0)) // 林远
        // The results include 2001, the film already open.
        assertEquals(listOf(1001L, 1002L, 2001L), found.data.map { (it as OriginalMovie).vodId })
        // With the switch off, a pick opens WebViewActivity with item_name. With it on, a pick
        // opens a new DetailActivity and finishes this one.
        VideoApplication.videoSwitchOn = false
        found.getOnItemClickListener()!!.onItemClick(found, View(a), 1)
        assertEquals("雾城追凶", shadowOf(a).nextStartedActivity.getStringExtra("item_name"))
        VideoApplication.videoSwitchOn = true
        found.getOnItemClickListener()!!.onItemClick(found, View(a), 0)
        assertEquals(1001L, (shadowOf(a).nextStartedActivity.getSerializableExtra("movieItem") as Movie).vodId)
        assertEquals(true, a.isFinishing)
    }
}
