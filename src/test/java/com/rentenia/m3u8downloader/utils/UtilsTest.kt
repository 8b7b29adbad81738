/*
 * Pins the unit steps of Utils.formatFileSize, including "0KB" for a negative size. Also checks
 * that Utils.md5 keeps the full 32 hex digits and returns null for null.
 */
package com.rentenia.m3u8downloader.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {
    @Test fun formatFileSizeUnits() {
        assertEquals(listOf("512.0B", "1.50KB", "1.50MB", "0KB"),
            listOf(512.0, 1536.0, 1572864.0, -1.0).map { Utils.formatFileSize(it) })
    }

    @Test fun md5KeepsLeadingZerosAndGivesNullForNull() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5("abc"))
        // This digest begins with a zero digit, so dropping leading zeros would shorten it.
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", Utils.md5("27"))
        assertEquals(null, Utils.md5(null))
    }
}
