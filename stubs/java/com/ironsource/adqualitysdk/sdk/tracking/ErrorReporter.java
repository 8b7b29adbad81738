// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): reports a tracker's errors (to the log).
package com.ironsource.adqualitysdk.sdk.tracking;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String tag, String message) {
        Log.w(tag, message);
    }
}
