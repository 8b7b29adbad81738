// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): runs trackers' tasks, on the main thread or in order on a worker thread.
package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActivityEventBus {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tracker-events");
        t.setDaemon(true);
        return t;
    });

    /** Runs the task on the worker thread, after those scheduled before it. */
    public static void schedule(GuardedRunnable task) {
        WORKER.execute(task::runGuarded);
    }

    /** Queues the task behind the worker's pending ones. */
    public static void enqueue(GuardedRunnable task) {
        WORKER.execute(task::runGuarded);
    }

    /** Runs the task on the main thread. */
    public static void dispatch(GuardedRunnable task) {
        new Handler(Looper.getMainLooper()).post(task::runGuarded);
    }
}
