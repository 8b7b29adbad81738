package app.network

import android.os.Looper
import androidx.lifecycle.LiveData
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.net.ServerSocket

/** The app's network layer (Repository, VideoRepository, OriginalMovieRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    companion object {
        val host: String = StandInServer.start()
        val site = host + StandInServer.SITE

        @BeforeClass @JvmStatic
        fun settings() {
            VideoApplication.apiHost = host // in case the settings were read before the server started
        }
    }

    private fun <T> LiveData<Result<T>>.await(): Result<T> {
        var value: Result<T>? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }

    private fun ids(r: Result<List<com.rentenia.show.app.logic.model.Movie>>) = r.getOrThrow().map { it.vodId }

    @Test
    fun repositoryCallsAnswerFromTheData() {
        assertEquals(listOf(2001L, 1004L, 3001L, 4001L), ids(Repository.searchBanners("common").await()))
        assertEquals(listOf("t01", "t02", "t03"), Repository.searchCategorys("caihong", "common", 1).await().getOrThrow().map { it.id })
        assertEquals(listOf("t04", "t05"), Repository.searchCategorys("caihong", "common", 2).await().getOrThrow().map { it.id })
        val topic = Repository.searchMoviesByTopicId("t21").await().getOrThrow()
        assertEquals(listOf(2001L, 2005L), topic.map { it.vodId })
        assertTrue(topic[0].vodPlayUrl!!.startsWith("第01集\$$host/m3u8/2001/1.m3u8#"))
        assertEquals(listOf(2005L), ids(Repository.searchRelatedResource(13, "大陆", 2001).await()))
        assertEquals(listOf(1001L, 1002L, 2001L), ids(Repository.searchResourceByActor("林远", 1).await()))
        assertEquals(listOf(2003L, 4002L, 6002L), ids(Repository.searchResourceByKeyword("夜", 1).await()))
        assertEquals(listOf(2001L, 2005L), ids(Repository.searchResourceForFilter(null, 2, "大陆", null, 1).await()))
        assertEquals(listOf(1001L, 1002L), ids(Repository.searchResourceForFilter(6, 1, null, null, 1).await()))
        assertEquals(listOf(5001L, 6001L, 6004L), ids(Repository.searchResourceForFilter(0, 0, null, "2023", 2).await()))
    }

    @Test
    fun videoRepositoryAnswersConfigVersionAndRankings() = runBlocking {
        val config = VideoRepository.getAppConfig().result.associate { it.configKey to it.configValue }
        assertEquals("true", config["rentenia35.video_switch"])
        assertEquals(site, config["search_channel_url"])
        assertEquals(host, config["search_domain_url"])
        assertEquals(1, VideoRepository.getAppVersion("rentenia35").result.versionCode)
        assertNull(VideoRepository.getAppVersion("other").result)
        val rankings = VideoRepository.getRankingList().result.associate { it.rankingName to it.content }
        assertEquals(listOf("长河落日", "星海迷航", "雾城追凶", "夏日告白", "笑到最后", "归途").joinToString("\$"), rankings["电影热搜"])
    }

    @Test
    fun originalMovieRepositoryReadsTheSite() = runBlocking {
        val movie = OriginalMovieRepository.findOriginalMovie(site, 2001).list!!.single()
        assertEquals("青石巷", movie.vodName)
        assertEquals("m3u8\$\$\$m3u8b", movie.vodPlayFrom) // the sources' names, under the site API's key
        val sources = movie.vodPlayUrl!!.split("$$$")
        assertEquals(listOf(6, 6), sources.map { it.split("#").size })
        val found = OriginalMovieRepository.searchOriginalMovie(site, "", 2)
        assertEquals(listOf(2, 5, 27, 6), listOf(found.page, found.pagecount, found.total, found.list!!.size))
    }

    @Test
    fun failuresArriveAsFailedResults() {
        StandInServer.STATUS[StandInServer.API + "getBannerList"] = 500
        StandInServer.STATUS[StandInServer.API + "searchByKeywords"] = 0 // closes without an answer
        StandInServer.STATUS[StandInServer.SITE] = 503
        try {
            assertEquals("response status is 500", Repository.searchBanners("movie").await().exceptionOrNull()?.message)
            assertTrue(Repository.searchResourceByKeyword("夜", 1).await().isFailure)
            assertTrue(runCatching { runBlocking { OriginalMovieRepository.findOriginalMovie(site, 2001) } }.isFailure)
        } finally {
            StandInServer.STATUS.clear()
        }
        val closed = ServerSocket(0).use { it.localPort }
        assertTrue(runCatching { runBlocking { OriginalMovieRepository.searchOriginalMovie("http://127.0.0.1:$closed/", "夜", 1) } }.isFailure)
    }
}
