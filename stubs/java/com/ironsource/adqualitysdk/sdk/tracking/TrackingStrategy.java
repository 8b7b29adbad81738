// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): how a tracker follows its targets.
package com.ironsource.adqualitysdk.sdk.tracking;

public interface TrackingStrategy {
}
