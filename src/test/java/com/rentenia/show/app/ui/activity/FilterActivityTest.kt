package com.rentenia.show.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.donkingliang.labels.LabelsView
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Site
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The filter page from the bottom nav: four label rows, the grid that loads more, ad rows, tap to open. */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    @Before fun setUp() {
        VideoApplication.apiHost = StandInServer.start()
        VideoApplication.currentSite = Site("线路1", "hwk2", StandInServer.start() + StandInServer.SITE)
    }

    private fun open(): Pair<FilterActivity, BaseQuickAdapter<Movie, *>> {
        val activity = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.filter_result_recyclerview)!!.adapter as BaseQuickAdapter<Movie, *>
        return activity to adapter
    }

    /**
     * `takeIf` turns a false comparison into null, which keeps `Ui.await` polling. The list
     * comparison is order-sensitive, so `shows(1, 2)` fails on `[2, 1]`.
     */
    private fun BaseQuickAdapter<Movie, *>.shows(vararg ids: Long) = Ui.await { (data.map { it.vodId } == ids.toList()).takeIf { it } }

    private fun FilterActivity.pick(row: Int, text: String) {
        // `row` is the view id of a `LabelsView`, not an index. `first` throws if no label in that
        // row has the text.
        val labels = findViewById<LabelsView>(row)!!
        (0 until labels.childCount).map { labels.getChildAt(it) as TextView }.first { it.text == text }.performClick()
    }

    @Test fun labelRowsReloadPageOneWithTheirParameters() {
        // With debug off no ad row is mixed in, so page one holds exactly the six films.
        VideoApplication.debugEnabled = false
        val (activity, adapter) = open()
        adapter.shows(1001, 1002, 1003, 1004, 1005, 1006)
        activity.pick(R.id.classify_labels, "电视剧") // parentId 2
        // Right after a pick, the empty layout shows a progress bar while page one reloads.
        assertNotNull(adapter.emptyLayout?.findViewById<View>(R.id.progressBar)) // loading
        adapter.shows(2001, 2002, 2003, 2004, 2005)
        activity.pick(R.id.area_labels, "大陆")
        // Filters accumulate: the area pick keeps the category chosen above, narrowing 2001–2005
        // to two films.
        adapter.shows(2001, 2005)
        activity.pick(R.id.year_labels, "2023")
        adapter.shows(2001)
        // Choosing the all-years label drops only the year filter, restoring the area-only result.
        activity.pick(R.id.year_labels, "全部年份")
        adapter.shows(2001, 2005)
        activity.pick(R.id.child_classify_labels, "韩剧") // classifyId 15: none from 大陆
        // The empty state is reached only when the progress bar is gone and the data is empty. A
        // loading screen with no data does not count.
        Ui.await { adapter.emptyLayout?.takeIf { it.findViewById<View>(R.id.progressBar) == null && adapter.data.isEmpty() } }
    }

    @Test fun gridLoadsMoreWithAdRowsWhenDebugAndTapOpensTheFilm() {
        // With debug on, each page gains an ad row: six films plus one ad makes 7 on page one,
        // with the ad last at index 6.
        VideoApplication.debugEnabled = true
        VideoApplication.videoSwitchOn = true
        val (activity, adapter) = open()
        Ui.await { adapter.data.takeIf { it.size == 7 } }
        assertEquals(Movie.type_ad, adapter.data[6].itemType)
        adapter.loadMoreModule.loadMoreToLoading()
        val more = Ui.await { adapter.data.takeIf { it.size == 14 } }
        // Page two adds seven rows, 7 + 7 = 14: films 2001–2005 and 3001, then an ad row whose
        // `vodId` is null.
        assertEquals(listOf(2001L, 2002L, 2003L, 2004L, 2005L, 3001L, null), more.subList(7, 14).map { it.vodId })
        // Position 1 is the second film of page one, so the started detail intent carries film
        // 1002.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 1)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals(1002L, (started.getSerializableExtra("movieItem") as Movie).vodId)
    }
}
