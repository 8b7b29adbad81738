// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): collects an activity's views of a kind (its web views).
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class WebViewTracker {
    /** Adds to out every view of the given type under the activity's window; the other settings are not read here. */
    public static <V extends View> void trackWebViews(Activity activity, Class<V> type, int order, String name,
            boolean secure, boolean strict, Object filter, List<?> listeners, List<V> out) {
        collect(activity.getWindow().getDecorView(), type, out);
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view) && !out.contains(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }
}
