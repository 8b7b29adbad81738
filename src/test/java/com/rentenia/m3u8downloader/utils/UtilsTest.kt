package com.rentenia.m3u8downloader.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {
    @Test fun formatFileSizeUnits() {
        assertEquals(listOf("512.0B", "1.50KB", "1.50MB", "0KB"),
            listOf(512.0, 1536.0, 1572864.0, -1.0).map { Utils.formatFileSize(it) })
    }
}
