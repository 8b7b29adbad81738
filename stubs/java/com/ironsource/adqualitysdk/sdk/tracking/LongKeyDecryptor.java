// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the lock and counters one of the tracker code's own string decoders shares. No working decoder: prepare is inert.
package com.ironsource.adqualitysdk.sdk.tracking;

public final class LongKeyDecryptor {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    /** Inert: gives an empty 4-char header and no body, whatever it is handed, so the caller's string comes out empty. */
    public static char[] prepare(long key, char[] chars, int offset) {
        return new char[4];
    }
}
