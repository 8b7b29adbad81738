// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the tracking strategies.
package com.ironsource.adqualitysdk.sdk.tracking;

public final class TrackingStrategies {
    /** Follows activities. */
    public static final class ActivityStrategy implements TrackingStrategy {
    }
}
