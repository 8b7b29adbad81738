/*
 * Follows one path through casting from DetailActivity. Site and flags are set on
 * VideoApplication, and a StandInTv is put on the dlna DeviceManager's network before the page
 * opens on film 2001. Episode 2 is made current before the TV button opens a TvShowSheet, so the
 * cast carries that episode. The test then checks three things: device callbacks from another
 * thread reach the list only through the main thread; tapping a row sends the current episode's
 * URL and title to the TV; and a closed sheet no longer receives devices found later.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.view.View
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.framework.widget.TvShowSheet
import dlna.StandInTv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread
import stubs.server.StandInServer
import com.maxkeppeler.sheets.core.R as SheetsR

/** Casting from the detail page: the TV button, the search for TVs, the cast, closing the sheet. */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    @Test
    fun tvButtonCastsTheCurrentEpisode() {
        val host = StandInServer.start()
        VideoApplication.apiHost = host
        VideoApplication.currentSite = Site("备用", "sx", host + StandInServer.SITE)
        VideoApplication.sites = mapOf("sx" to VideoApplication.currentSite)
        VideoApplication.debugEnabled = false
        VideoApplication.vipEnabled = true // a VIP user (nothing in the app sets it)
        VideoApplication.videoSwitchOn = true // the remote switch that shows the TV button
        val tv = StandInTv("客厅电视")
        dlna.DeviceManager.getInstance().network.add(tv)
        val film = Movie().apply { vodId = 2001; channelCode = "sx" }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("movieItem", film)
        val a = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        Ui.until { a.isPlayerReady() }
        val strip = a.viewBinding.detailSerialRecycler
        // Scrolling first lets the strip lay out and bind a holder for position 1;
        // findViewHolderForAdapterPosition returns null until then.
        strip.scrollToPosition(1)
        Ui.until { strip.findViewHolderForAdapterPosition(1) != null }
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // episode 2
        Ui.until { a.getDetailPlayerOf().currentIndex == 1 }

        fun openSheet(old: TvShowSheet? = null): TvShowSheet {
            a.getDetailPlayerOf().findViewById<View>(R.id.tv_show)!!.performClick()
            // Skips the earlier sheet and any sheet without a view yet, so this finds only the
            // newly shown sheet once its view exists.
            val new = { a.supportFragmentManager.fragments.lastOrNull { it is TvShowSheet && it !== old && it.view != null } }
            Ui.until { new() != null }
            return new() as TvShowSheet
        }
        val sheet = openSheet()
        // Read right after the view exists, before the looper has run the device search.
        assertEquals(View.VISIBLE, sheet.binding.tipLayout.visibility) // the tip, while no TV is found
        Ui.until { sheet.binding.tvShowRecycler.isShown }
        assertEquals(View.GONE, sheet.binding.tipLayout.visibility)
        assertEquals(listOf("客厅电视"), Ui.texts(sheet.binding.tvShowRecycler, R.id.device_name))
        // a TV reported on the library's own thread reaches the list on the main thread only
        val den = StandInTv("书房电视")
        // join waits for the callback to return, so a size still at 1 just after shows the add was
        // posted to the main thread, not applied on the calling one.
        thread { sheet.deviceListener.onDeviceAdded(den) }.join()
        assertEquals(1, sheet.adapter.data.size)
        Ui.until { sheet.adapter.data.size == 2 }
        thread { sheet.deviceListener.onDeviceRemoved(den) }.join()
        Ui.until { sheet.adapter.data.size == 1 }
        Ui.row(sheet.binding.tvShowRecycler, 0).performClick()
        // The URL is episode 2's playlist of film 2001, the one picked from the strip above.
        assertEquals("$host/m3u8/2001/2.m3u8", tv.playingUri)
        assertEquals("青石巷:青石巷 第02集", tv.playingTitle)

        // closing the sheet unregisters its listener: a TV found by the next search reaches only the next sheet
        sheet.dialog!!.findViewById<View>(SheetsR.id.btnExtra1)!!.performClick()
        dlna.DeviceManager.getInstance().network.add(StandInTv("卧室电视"))
        val next = openSheet(sheet)
        Ui.until { next.adapter.data.any { it.details.friendlyName == "卧室电视" } }
        // The old sheet still holds only the first TV, so the TV added after closing never reached
        // its listener.
        assertEquals(listOf("客厅电视"), sheet.adapter.data.map { it.details.friendlyName })
    }
}
