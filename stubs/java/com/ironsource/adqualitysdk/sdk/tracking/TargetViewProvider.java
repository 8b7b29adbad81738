// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): finds a target's content view and its views of kind V.
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import java.util.List;

public interface TargetViewProvider<V extends View, T> {
    View findContentView(T target);

    void findWebViews(T target, List<V> views);
}
