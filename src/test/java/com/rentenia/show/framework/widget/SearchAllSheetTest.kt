/*
 * Tests SearchAllSheet against several sites at once. here runs on StandInServer, closed has a
 * port nobody listens on, and site() builds sites served by the local HttpServer other. search
 * shows a sheet on a plain activity and returns its adapter once the list view exists; ended reads
 * the progress bar that hides when a round finishes. sites resets apiHost, the current site, the
 * site map, the banned keywords and stored favourites before each test, because all of these are
 * shared.
 */
package com.rentenia.show.framework.widget

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.OriginalMovie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.app.ui.activity.Ui
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** SearchAllSheet against the stand-in site API, beside a closed port and a site (here) with three pages or code 0. */
@RunWith(RobolectricTestRunner::class)
class SearchAllSheetTest {
    companion object {
        /**
         * Port 0 takes a free port. Kept in the companion object, one server serves the whole
         * class.
         */
        private val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val pg = ex.requestURI.query.substringAfter("pg=").substringBefore("&")
                // Path /code0/ answers code 0 with no list. Any other path answers page pg of 3
                // with one film whose id is 90 plus pg; for example, pg=2 gives film 92 named p2.
                val body = if (ex.requestURI.path == "/code0/") """{"code":0}"""
                else """{"code":1,"page":$pg,"pagecount":3,"list":[{"vod_id":${90 + pg.toInt()},"vod_name":"p$pg"}]}"""
                // A length of 0 tells HttpServer to send the body chunked, so its size need not be
                // known first.
                ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
    }
    private val here = Site("线路1", "hwk2", StandInServer.start() + StandInServer.SITE)
    /**
     * The socket only finds a free port and is closed at once, so requests to this site fail to
     * connect.
     */
    private val closed = Site("线路2", "off", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
    /**
     * Built when the test instance is created, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val collects = AppDatabase.getDatabase(activity).collectHistoryDao()

    @Before fun sites() {
        VideoApplication.apiHost = StandInServer.start()
        VideoApplication.currentSite = here
        VideoApplication.sites = linkedMapOf("hwk2" to here, "off" to closed)
        // A comma-separated list; searching any of these words gives no results.
        VideoApplication.bannedKeywords = "禁播片,下架片"
        collects.deleteAll()
    }

    @Suppress("UNCHECKED_CAST")
    private fun search(kw: String): Pair<SearchAllSheet, BaseQuickAdapter<OriginalMovie, BaseViewHolder>> {
        val sheet = SearchAllSheet().show(activity, kw) {}
        // The sheet's view is created asynchronously, so this waits until the list can be found.
        val list = Ui.await { sheet.view?.findViewById<RecyclerView>(R.id.search_all_recycler) }
        return sheet to list.adapter as BaseQuickAdapter<OriginalMovie, BaseViewHolder>
    }

    /** The round is over when the progress bar is gone. */
    private fun ended(sheet: SearchAllSheet) = sheet.requireView().findViewById<View>(R.id.progressBar2)!!.visibility == View.GONE

    /**
     * Name, code and path are all the given string, on other's port.
     */
    private fun site(path: String) = Site(path, path, "http://127.0.0.1:${other.address.port}/$path/")

    @Test fun filmSearchAsksEverySiteShowsSiteNamesAndLoadsMore() {
        VideoApplication.sites += "two" to site("two")
        val (sheet, adapter) = search("之")
        Ui.await { ended(sheet).takeIf { it } }
        // The five films from here come first, then film 91 from page 1 of two.
        assertEquals(listOf(2003L, 4002L, 4003L, 5004L, 6002L, 91L), adapter.data.map { it.vodId })
        // The current site's results are labelled with its name plus the tab_common text; other
        // sites show their plain name.
        assertEquals(listOf("线路1(${activity.getString(R.string.tab_common)})", "two"), adapter.data.map { it.siteName }.distinct())
        // Complete rather than End, because two still has pages 2 and 3.
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        // the sites that ran out on page 1 do not end loading while "two" has pages left
        adapter.loadMoreModule.loadMoreToLoading()
        Ui.await { (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete).takeIf { it } }
        assertEquals(92L, adapter.data.last().vodId)
        adapter.loadMoreModule.loadMoreToLoading()
        // After page 3 of 3 no site has pages left, so loading ends.
        Ui.await { (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End).takeIf { it } }
        assertEquals(93L, adapter.data.last().vodId)
    }

    @Test fun roundEndsWhenSitesFailOrAnswerAnotherCode() {
        VideoApplication.sites += "code0" to site("code0")
        val (sheet, adapter) = search("夜")
        Ui.await { ended(sheet).takeIf { it } }
        // The closed site and code0 add nothing, and the round still ends with here's three films.
        assertEquals(listOf(2003L, 4002L, 6002L), adapter.data.map { it.vodId })
        // No site has more pages, so the status is End.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test fun bannedKeywordGivesNoResultsAndActorSearchUsesTheApp() {
        val (banned, none) = search("下架片")
        // The round for a banned keyword has already ended with no results, so nothing is awaited.
        assertEquals(true, ended(banned))
        assertEquals(0, none.data.size)
        // The performer: prefix turns the search into an actor search through apiHost, and the
        // results carry the site name without the tab_common text.
        val (_, adapter) = search("performer:林远")
        Ui.await { adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(1001L, 1002L, 2001L), adapter.data.map { it.vodId })
        assertEquals("线路1", adapter.data[0].siteName)
        // with the app's server unreachable the actor search ends, empty
        StandInServer.STATUS[StandInServer.API + "searchByActor"] = 0
        try {
            val (failed, nothing) = search("performer:林远")
            Ui.await { ended(failed).takeIf { it } }
            assertEquals(0, nothing.data.size)
        } finally {
            StandInServer.STATUS.remove(StandInServer.API + "searchByActor")
        }
    }

    @Test fun starAddsAndRemovesFavouritesAndIsClearedOnARecycledCard() {
        val (sheet, adapter) = search("之")
        Ui.await { ended(sheet).takeIf { it } }
        // A holder built with a FrameLayout parent is bound directly, apart from the list's own
        // rows.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val star = holder.getView<ImageView>(R.id.search_item_collect)
        star.performClick()
        // Tapping the star stores a favourite under the current site's code.
        assertNotNull(collects.getByVodIdAndSiteCode(adapter.data[0].vodId!!, "hwk2"))
        adapter.onBindViewHolder(holder, 1) // recycled for a film that is no favourite
        // Rebinding the holder to position 1 shows the inactive icon, so position 0's state does
        // not carry over.
        assertEquals(R.mipmap.icon_collection, shadowOf(star.drawable).createdFromResId)
        adapter.onBindViewHolder(holder, 0)
        // Binding position 0 again shows the active icon again.
        assertEquals(R.mipmap.icon_collect_active, shadowOf(star.drawable).createdFromResId)
        // The looper clock moves two seconds before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        star.performClick()
        // The second tap removes the favourite.
        assertNull(collects.getByVodIdAndSiteCode(adapter.data[0].vodId!!, "hwk2"))
    }
}
