/*
 * Round-trips one OriginalMovie through MovieConverter. Converting to Movie sets channelCode from
 * the current site and keeps the id, name, play URL and total. Converting back fills the site code
 * and name by looking the channel code up among the sites. It runs as plain JUnit against the
 * static VideoApplication.currentSite.
 */
package com.rentenia.show.framework.util

import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.OriginalMovie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MovieConverterTest {
    @Test fun bothWays() {
        val site = VideoApplication.currentSite
        val original = OriginalMovie().apply {
            // The dollar sign is escaped, so Kotlin keeps it as text instead of treating it as a
            // template.
            vodId = 42; vodName = "Film"; vodPlayUrl = "E1\$http://127.0.0.1/1.m3u8"; vodTotal = 12; siteName = "x"
        }
        val movie = MovieConverter.toMovieList(listOf(original)).single()
        assertEquals(site.siteCode, movie.channelCode)
        assertEquals(listOf(42L, "Film", original.vodPlayUrl, 12L), listOf(movie.vodId, movie.vodName, movie.vodPlayUrl, movie.vodTotal))
        val back = MovieConverter.toOriginalMovie(movie)
        assertEquals(listOf(42L, "Film", original.vodPlayUrl, 12L), listOf(back.vodId, back.vodName, back.vodPlayUrl, back.vodTotal))
        // the site's name, looked up by its code
        assertEquals(site.siteCode, back.siteCode)
        assertEquals(site.siteName, back.siteName)
        // A code that is not among the sites gives a null siteName on the way back.
        movie.channelCode = "unknown"
        assertNull(MovieConverter.toOriginalMovie(movie).siteName)
    }
}
