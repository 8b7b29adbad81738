package com.rentenia.show.app.ui.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.OriginalMovie
import com.rentenia.show.app.logic.model.SearchHistory
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.framework.widget.SearchAllSheet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.util.Date

/** The search page from the top bar: history labels, hot rankings, submit, taps, type toggle and trash. */
@RunWith(RobolectricTestRunner::class)
class LocalSearchActivityTest {
    /**
     * The DAO is taken once per test instance. `setUp` clears it, so no rows from other tests
     * remain.
     */
    private val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).searchHistoryDao()

    @Before fun setUp() {
        VideoApplication.apiHost = StandInServer.start()
        VideoApplication.currentSite = Site("线路1", "hwk2", StandInServer.start() + StandInServer.SITE)
        VideoApplication.sites = mapOf("hwk2" to VideoApplication.currentSite)
        dao.clear()
        // The second insert is expected first among the labels, so newer entries lead.
        dao.insert(SearchHistory("旧", Date())); dao.insert(SearchHistory("新", Date()))
    }

    /**
     * Every child of the label group is cast to `TextView`. Any other child type would throw.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    private fun LocalSearchActivity.sheets() = supportFragmentManager.fragments.filterIsInstance<SearchAllSheet>()
    private fun SearchAllSheet.results() =
        Ui.await { view?.findViewById<RecyclerView>(R.id.search_all_recycler)?.adapter as BaseQuickAdapter<*, *>? }

    @Test fun historyLabelsAndHotRankingsInTwoColumnsTopThreeColoured() {
        val activity = Robolectric.buildActivity(LocalSearchActivity::class.java).setup().get()
        assertEquals(listOf("新", "旧"), activity.binding.searchHistoryLabels.texts())
        assertEquals(View.VISIBLE, activity.binding.searchHistoryLayout.visibility)
        val first = Ui.await { activity.binding.rankingRecyclerview.getChildAt(0) }
        val list = first.findViewById<RecyclerView>(R.id.item_ranking_recyclerview)!!
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        // Returning null from the await lambda when any of the first four cells is missing makes
        // the wait last until four are laid out. A background that is not a `ColorDrawable` maps
        // to null and fails the comparison.
        val colours = Ui.await { (0 until 4).map { list.getChildAt(it) ?: return@await null } }
            .map { (it.findViewById<View>(R.id.item_ranking_list_layout)!!.background as? ColorDrawable)?.color }
        // The top three ranks each have their own colour, and the fourth uses the shared colour
        // for the rest.
        assertEquals(listOf(R.color.rank_1, R.color.rank_2, R.color.rank_3, R.color.rank_other).map { activity.getColor(it) }, colours)
    }

    @Test fun submitSavesOnceAndOpensTheSheetWhileTapsSearchWithoutSaving() {
        val activity = Robolectric.buildActivity(LocalSearchActivity::class.java).setup().get()
        activity.binding.searchSearchview.setQuery("夜", true)
        // Saving happens off the UI thread, so the test polls until the history holds three
        // entries.
        Ui.await { dao.getRecent().takeIf { it.size == 3 } }
        activity.binding.searchSearchview.setQuery("夜", true)
        // The second submit repeats the same query. The real 300 ms pause gives any duplicate save
        // time to land before counting exactly one row.
        Thread.sleep(300)
        assertEquals(1, dao.countByVodName("夜"))
        assertEquals(listOf("夜", "新", "旧"), Ui.await { activity.binding.searchHistoryLabels.texts().takeIf { it.size == 3 } })
        // Child 2 is "旧", now last after "夜" and "新". Tapping it searches without adding to
        // history.
        activity.binding.searchHistoryLabels.getChildAt(2).performClick()
        Ui.await { activity.binding.rankingRecyclerview.getChildAt(0) }
            .findViewById<RecyclerView>(R.id.item_ranking_recyclerview)!!.getChildAt(0).performClick()
        // The search result view holds four `SearchAllSheet` fragments once it is shown.
        assertEquals(4, Ui.await { activity.sheets().size.takeIf { it == 4 } })
        // Neither tap added history: the count stays at the three entries from the submit.
        assertEquals(3, dao.getRecent().size)
        assertEquals(listOf(2003L, 4002L, 6002L), activity.sheets()[0].results().data.map { (it as OriginalMovie).vodId })
    }

    @Test fun typeToggleSearchesActorsTapOpensFilmAndTrashClearsHistory() {
        val activity = Robolectric.buildActivity(LocalSearchActivity::class.java).setup().get()
        activity.binding.searchSearchview.setQuery("林远", true)
        activity.binding.searchType.performClick()
        assertEquals(activity.getString(R.string.search_type_actor), activity.binding.searchType.text)
        // Actor results appear in the second sheet, index 1, after the toggle reruns the search.
        val actor = Ui.await { activity.sheets().getOrNull(1) }.results()
        Ui.await { actor.data.takeIf { it.size == 3 } }
        VideoApplication.videoSwitchOn = true
        // Result 0 opens the detail page while the switch is on. With it off, result 1 opens a web
        // search carrying the film's name.
        actor.getOnItemClickListener()!!.onItemClick(actor, View(activity), 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1001L, (detail.getSerializableExtra("movieItem") as Movie).vodId)
        VideoApplication.videoSwitchOn = false
        actor.getOnItemClickListener()!!.onItemClick(actor, View(activity), 1)
        assertEquals("雾城追凶", shadowOf(activity).nextStartedActivity.getStringExtra("item_name"))

        activity.binding.deleteHistory.performClick()
        Ui.confirm(activity)
        assertEquals(0, dao.getRecent().size)
        // Once the history is empty, the whole history section is hidden, not just emptied.
        assertEquals(View.GONE, activity.binding.searchHistoryLayout.visibility)
    }
}
