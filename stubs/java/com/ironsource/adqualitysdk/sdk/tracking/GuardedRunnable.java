// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): a task whose failure is reported, not thrown.
package com.ironsource.adqualitysdk.sdk.tracking;

public abstract class GuardedRunnable implements Runnable {
    public final void runGuarded() {
        try {
            run();
        } catch (RuntimeException e) {
            ErrorReporter.report(getClass().getName(), String.valueOf(e));
        }
    }
}
