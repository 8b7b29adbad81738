/*
 * Formats byte counts as human-readable size strings and turns text into a 32-character lowercase
 * hex MD5 digest. Both are static helpers with no shared state.
 */
package com.rentenia.m3u8downloader.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Utils {


    /**
     * Divides by 1024 step by step and stops at the first unit where the value is at least 1,
     * rounding half-up to two decimals. For example, 1536 gives kb 1.5 and returns "1.50KB".
     * Values under 1024 print the raw double, so 512 gives "512.0B", and negative input gives
     * "0KB".
     */
    public static String formatFileSize(double length) {
        if (length < 0.0) {
            return "0KB";
        }
        double kb = length / 1024;
        if (kb < 1) {
            return length + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal("" + kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal("" + mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal("" + gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    public static String md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = md5.digest();
            // Signum 1 keeps the digest non-negative, and toString(16) drops leading zero digits,
            // which the loop below restores.
            StringBuilder bs = new StringBuilder(new BigInteger(1, bytes).toString(16));
            // left-pad with zeros to the full 32 hex digits
            while (bs.length() < 32) {
                bs.insert(0, "0");
            }
            return bs.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
