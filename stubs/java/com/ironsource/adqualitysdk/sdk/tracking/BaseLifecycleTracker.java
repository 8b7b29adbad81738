// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): the base of a tracker of targets (T) and their views (V).
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseLifecycleTracker<V extends View, T> implements TargetViewProvider<V, T> {
    private final TrackerContext context;
    private final List<V> views = new ArrayList<>();
    private BaseConfig baseConfig;

    protected BaseLifecycleTracker(TrackerContext context) {
        this.context = context;
    }

    public abstract TrackingStrategy createTrackingStrategy();

    public abstract TargetViewProvider<V, T> getTargetViewProvider();

    public void applyConfig(BaseConfig config) {
        this.baseConfig = config;
    }

    /** Starts afresh on a target: drops the views collected so far. */
    public void onActivityPreCreated(T target) {
        views.clear();
    }

    /** The target is shown under key: collects its views, then sends the event. */
    public void onActivityEvent(T target, String key) {
        getTargetViewProvider().findWebViews(target, views);
        sendEvent(new JSONObject(), target, key);
    }

    public void sendEvent(JSONObject event, T target, String key) {
        context.onEvent(key, event);
    }

    /** A tracker's settings read from the SDK's JSON. */
    public static class BaseConfig {
        public String key;
        public List<String> tags;
        public boolean secure, visible, cached, restricted, async, logged, tracked, strict, collected;
        public List<Object> filters;
        public List<Object> listeners = new ArrayList<>();

        public void setKey(String key) { this.key = key; }
        public void setTags(List<String> tags) { this.tags = tags; }
        public void setSecure(boolean secure) { this.secure = secure; }
        public void setVisible(boolean visible) { this.visible = visible; }
        public void setCached(boolean cached) { this.cached = cached; }
        public void setRestricted(boolean restricted) { this.restricted = restricted; }
        public void setAsync(boolean async) { this.async = async; }
        public void setLogged(boolean logged) { this.logged = logged; }
        public void setTracked(boolean tracked) { this.tracked = tracked; }
        public void setStrict(boolean strict) { this.strict = strict; }
        public void setCollected(boolean collected) { this.collected = collected; }
        public void setFilters(List<Object> filters) { this.filters = filters; }
    }
}
