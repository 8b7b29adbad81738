// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): where a tracker's events go.
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

public interface TrackerContext {
    void onEvent(String key, JSONObject event);
}
