// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the trackers in force.
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackerRegistry {
    private static final TrackerRegistry INSTANCE = new TrackerRegistry();
    private final List<BaseLifecycleTracker<?, ?>> trackers = new CopyOnWriteArrayList<>();

    public static TrackerRegistry getInstance() {
        return INSTANCE;
    }

    public void addTracker(BaseLifecycleTracker<?, ?> tracker) {
        if (!trackers.contains(tracker)) trackers.add(tracker);
    }

    public void removeTracker(BaseLifecycleTracker<?, ?> tracker) {
        trackers.remove(tracker);
    }
}
