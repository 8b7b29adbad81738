// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): told of an activity's lifecycle.
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void onActivityUpdated(Activity activity);

    void onActivityReleased(Activity activity);
}
