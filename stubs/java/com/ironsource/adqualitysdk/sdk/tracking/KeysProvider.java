// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the JSON keys of tracker events. The SDK hides its key names; none is written here.
package com.ironsource.adqualitysdk.sdk.tracking;

public final class KeysProvider {
    public static String keyFlag = "";
}
