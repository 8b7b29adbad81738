/*
 * Checks that CastObjectFactory.create chooses CastVideo or CastImage by how the URL ends. The
 * match is case-sensitive: an upper-case ".MP4" is rejected with IllegalArgumentException.
 */
package com.rentenia.show.app.logic

import org.junit.Assert.assertTrue
import org.junit.Test

class CastObjectFactoryTest {
    @Test fun typeFollowsTheCaseSensitiveUrlEnding() {
        assertTrue(CastObjectFactory.create("http://h/a.m3u8", "1", "n") is CastVideo)
        assertTrue(CastObjectFactory.create("http://h/a.jpg", "1", "n") is CastImage)
        assertTrue(runCatching { CastObjectFactory.create("http://h/a.MP4", "1", "n") }.exceptionOrNull() is IllegalArgumentException)
    }
}
