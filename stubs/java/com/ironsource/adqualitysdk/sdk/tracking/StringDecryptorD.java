// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the lock and counters one of the tracker code's own string decoders shares. No decoding here.
package com.ironsource.adqualitysdk.sdk.tracking;

public final class StringDecryptorD {
    public static final Object lock = new Object();
    public static int index;
    public static char lastChar;
}
