package com.rentenia.show.framework.widget

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rentenia.show.app.logic.model.Movie
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import dlna.StandInTv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TvShowSheetTest {
    @Test fun searchListsTheTvAndTappingItCastsTheEpisode() {
        val tv = StandInTv("Living room TV")
        dlna.DeviceManager.getInstance().network.add(tv)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        device.DeviceManager.getInstance().register(activity)
        val movie = Movie().apply { vodName = "Film" }
        val episodes = mutableListOf(GSYVideoModel("http://localhost/1.m3u8", "Film 1"), GSYVideoModel("http://localhost/2.m3u8", "Film 2"))
        var closed = false
        val sheet = TvShowSheet().showAsBottomSheet(activity) {
            setDismissListener { closed = true }
            setPlaybackSource(movie, episodes, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, sheet.binding.tipLayout.visibility)
        repeat(50) { if (sheet.binding.tipLayout.visibility == View.VISIBLE) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val row = sheet.binding.tvShowRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Living room TV", row.findViewById<android.widget.TextView>(com.rentenia.show.R.id.device_name)!!.text)
        row.performClick()
        assertEquals("http://localhost/2.m3u8", tv.playingUri)
        assertEquals("Film:Film 2", tv.playingTitle)
        sheet.dismiss()
        assertTrue(closed)
    }
}
