/*
 * Finishes the delayed setup: once DelayedClassLoadTask has resolved the Activity class, this
 * runnable registers the task's owning tracker with TrackerRegistry.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class DelayedClassLoadCallback extends GuardedRunnable {
    //<editor-fold desc="Fields">
    public DelayedClassLoadTask task;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public DelayedClassLoadCallback(DelayedClassLoadTask delayedClassLoadTask) {
        this.task = delayedClassLoadTask;
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void run() {
        // Registration happens only through this callback, so a tracker whose class failed to load
        // never enters the registry.
        this.task.owner.register();
    }
    //</editor-fold>
}
