/*
 * Tracks one Android Activity type chosen by a JSON config and forwards each lifecycle callback
 * for matching activities to a delegate listener. It also keeps four flags (reported, resumed,
 * stopped, restored) that decide when a "shown" event is sent and when tracking of a finishing
 * activity ends. The constructor parses the JSON into a TrackerConfig and schedules a
 * DelayedClassLoadTask; that task resolves the configured class name and then registers this
 * tracker with TrackerRegistry. Each lifecycle callback wraps its work in a GuardedRunnable handed
 * to runGuarded. When that runnable runs, it checks matchesActivity, calls the delegate and then
 * updates the flags. The reported flag is written to the saved-instance Bundle, so it survives
 * activity recreation.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as a tracker built on BaseLifecycleTracker and as the activity listener itself.
 * getTargetViewProvider returns this instance, so the same object supplies the content view and
 * the web views for a tracked activity.
 */
public final class ActivityLifecycleTracker extends BaseLifecycleTracker implements ActivityLifecycleListener {
    //<editor-fold desc="Static Fields">
    public static long stringKey;
    // Counters driven by the obfuscated control flow
    public static int stateIndexA = 1;
    /**
     * Bundle key under which onActivitySaveInstanceState stores the reported flag and
     * onActivityCreated reads it back. It is computed once in the static initializer, after
     * initKey, because decrypt reads stringKey.
     */
    public static String bundleKey;
    public static int stateIndexB = 0;
    //</editor-fold>

    //<editor-fold desc="Fields">
    public ActivityLifecycleListener delegate;
    /**
     * Activity type to follow. It stays null until DelayedClassLoadTask resolves the configured
     * class name, and while it is null matchesActivity returns false, so every lifecycle runnable
     * does nothing.
     */
    public Class activityClass;
    /**
     * Assigned by parseConfig before the class-loading task is scheduled, because that task reads
     * it through getConfig.
     */
    public TrackerConfig config;
    //</editor-fold>

    //<editor-fold desc="State">
    public boolean reported = false;
    /**
     * Cleared on creation and set on resume. A restored activity that had already reported also
     * counts as resumed, so the finishing checks in onActivityDestroyed and onActivityStopped can
     * pass without a new resume.
     */
    public boolean resumed = false;
    /**
     * Set when instance state is saved and cleared on resume. onActivityStopped only ends tracking
     * while it is false, that is, when the activity did not save state after its last resume.
     */
    public boolean stopped = false;
    /**
     * True only between a creation from a saved Bundle and the next resume. It makes that resume
     * report again even though reported came back true.
     */
    public boolean restored = false;
    //</editor-fold>

    static {
        // Must run before any decrypt call, since decrypt mixes stringKey into every character.
        initKey();
        bundleKey = decrypt("",
                1 - KeyEvent.keyCodeFromString("")).intern();
        int i1 = stateIndexA + 109;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    //<editor-fold desc="Constructors">
    public ActivityLifecycleTracker(JSONObject json,
                                    TrackerContext ctx) {
        super(ctx);
        // This schedules the class lookup asynchronously, so the tracker is not registered yet
        // when the constructor returns.
        parseConfig(json);
    }
    //</editor-fold>

    //<editor-fold desc="Private Utils">
    public static String getActivityHash(Activity activity) {
        int i1 = stateIndexB + 103;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        // The id is the instance hash code in hexadecimal; for example, a hash code of 255 gives
        // "ff". It distinguishes activity instances but is not guaranteed to be unique.
        String hashCode = Integer.toHexString(activity.hashCode());
        int i3 = stateIndexB + 1;
        stateIndexA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            int i4 = 41 / 0;
            return hashCode;
        }
        return hashCode;
    }

    public static View getContentView(Activity activity) {
        int i1 = stateIndexA + 95;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        // Looks up the root of the activity's content area, android.R.id.content, which
        // findContentView hands to the base tracker.
        View findViewById = activity.findViewById(android.R.id.content);
        int i3 = stateIndexB + 119;
        stateIndexA = i3 % 128;
        if ((i3 % 2 == 0 ? 24 : 80) == 80) {
            return findViewById;
        }
        throw null;
    }

    public static String getActivityId(Activity activity) {
        int i1 = stateIndexB + 77;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        // The activity id is simply the hex hash; onActivityResumed passes it as the event key to
        // reportShown.
        String activityHash = getActivityHash(activity);
        int i3 = stateIndexA + 89;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
        return activityHash;
    }

    public static void initKey() {
        stringKey = -5068573495739321213L;
    }

    // Decodes an obfuscated string constant
    public static String decrypt(String encrypted, int offset) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        // Locked because the decoder's index and position are shared static fields that every call
        // rewrites.
        synchronized (LongKeyDecryptor.lock) {
            // The prepared array carries four leading key characters; decoding starts at index 4,
            // and those four are dropped from the returned string.
            char[] decrypted = LongKeyDecryptor.prepare(stringKey, chars, offset);
            LongKeyDecryptor.index = 4;
            while (true) {
                int index = LongKeyDecryptor.index;
                if (index >= decrypted.length) {
                    return new String(decrypted, 4, decrypted.length - 4);
                }
                index -= 4;
                LongKeyDecryptor.position = index;
                int current = LongKeyDecryptor.index;
                // Each character from index 4 on is XORed with the key character at index % 4 and
                // with (index - 4) * stringKey, then truncated to 16 bits.
                decrypted[current] = (char) (int) (decrypted[current] ^ decrypted[current % 4] ^ LongKeyDecryptor.position * stringKey);
                LongKeyDecryptor.index++;
            }
        }
    }

    /**
     * Static setter that DelayedClassLoadTask uses to store the resolved Activity class on its
     * tracker.
     */
    public static Class setActivityClass(ActivityLifecycleTracker tracker, Class clazz) {
        int i1 = stateIndexB + 81;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        tracker.activityClass = clazz;
        if (i2 != 0) {
            return clazz;
        }
        throw null;
    }

    /**
     * Ends tracking for a finishing activity by running the base class's pre-created handling and
     * then overwriting the reported flag. onActivityDestroyed and onActivityStopped call it when
     * their finishing conditions hold.
     */
    public final void finishTracking(Activity activity) {
        int i1 = stateIndexA + 97;
        stateIndexB = i1 % 128;
        boolean reported;
        if ((i1 % 2 != 0 ? 85 : 79) != 85) {
            // This calls super explicitly. Calling this.onActivityPreCreated would route back into
            // finishTracking and recurse.
            super.onActivityPreCreated(activity);
            reported = false;
        } else {
            super.onActivityPreCreated(activity);
            reported = true;
        }
        this.reported = reported;
    }

    /**
     * Static accessor that lets DelayedClassLoadTask read the parsed config of its tracker.
     */
    public static TrackerConfig getConfig(ActivityLifecycleTracker tracker) {
        int indexA = stateIndexA;
        int i1 = indexA + 15;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2 != 0 ? 81 : 35;
        TrackerConfig config = tracker.config;
        if (i2 == 35) {
            indexA += 55;
            stateIndexB = indexA % 128;
            int i3 = indexA % 2;
            return config;
        }
        throw null;
    }

    public static boolean setStopped(ActivityLifecycleTracker tracker, boolean stopped) {
        int i1 = stateIndexA + 11;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2 != 0 ? 72 : 14;
        tracker.stopped = stopped;
        if (i2 == 72) {
            int i3 = 43 / 0;
        }
        return stopped;
    }

    /**
     * Decides whether a lifecycle callback concerns the tracked type. It returns false while
     * activityClass is unresolved. When the config is flagged, only the exact class matches;
     * otherwise subclasses match too. For example, with activityClass BaseActivity and an instance
     * of MainActivity extends BaseActivity, the result is false when flagged and true when not.
     */
    public final boolean matchesActivity(Activity activity) {
        int i1 = stateIndexA + 107;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        Class activityType;
        if (i2 != 0) {
            activityType = activity.getClass();
            Class targetClass = this.activityClass;
            int i4 = 31 / 0;
            if (targetClass == null) {
                return false;
            }
        } else {
            activityType = activity.getClass();
            if ((this.activityClass != null ? 92 : 36) != 92) {
                return false;
            }
        }
        // The flagged setting chooses between exact equality and an assignability check.
        if ((TrackerConfig.isFlagged(this.config) ? 1 : i3) != 0) {
            int i4 = stateIndexA + 59;
            stateIndexB = i4 % 128;
            int i5 = i4 % 2;
            return this.activityClass.equals(activityType);
        }
        boolean assignableFrom = this.activityClass.isAssignableFrom(activityType);
        int i4 = stateIndexB + 17;
        stateIndexA = i4 % 128;
        int i5 = i4 % 2;
        return assignableFrom;
    }

    /**
     * Order matters here. applyConfig feeds the base class first, and config is assigned before
     * the task is scheduled, because the task reads the class name through getConfig.
     */
    public final void parseConfig(JSONObject json) {
        TrackerConfig trackerConfig = new TrackerConfig(json);
        applyConfig(trackerConfig);
        this.config = trackerConfig;
        ActivityEventBus.schedule(new DelayedClassLoadTask(this));
        int i1 = stateIndexA + 99;
        stateIndexB = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int i2 = 2 / 0;
    }

    /**
     * Adds this tracker to the shared registry. DelayedClassLoadCallback calls it only after the
     * configured class has been loaded.
     */
    public final void register() {
        int i1 = stateIndexA + 101;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        TrackerRegistry.getInstance().addTracker(this);
        int i3 = stateIndexA + 61;
        stateIndexB = i3 % 128;
        if ((i3 % 2 != 0 ? 45 : 57) != 45) {
            return;
        }
        throw null;
    }

    /**
     * Detaches the tracker. It posts a release callback, clears the delegate and removes itself
     * from TrackerRegistry.
     */
    public final void unregister() {
        int i1 = stateIndexB + 43;
        stateIndexA = i1 % 128;
        if ((i1 % 2 == 0 ? 61 : 46) != 46) {
            onActivityReleased(null);
            setDelegate(null);
            TrackerRegistry.getInstance().removeTracker(this);
            int i2 = 55 / 0;
        } else {
            onActivityReleased(null);
            setDelegate(null);
            TrackerRegistry.getInstance().removeTracker(this);
        }
    }

    /**
     * Sends the shown event for an activity. The first call flips reported and goes through the
     * base onActivityEvent with the given key. Later calls, for example after a recreated activity
     * resumes, send an event whose JSON body carries KeysProvider.keyFlag set to true.
     */
    public final void reportShown(Activity activity,
                                  String key) {
        int indexB = stateIndexB;
        int i1 = indexB + 75;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        // This branch is taken when nothing has been reported yet.
        if ((!this.reported ? 24 : 59) != 59) {
            indexB += 125;
            stateIndexA = indexB % 128;
            int i3 = indexB % 2;
            this.reported = true;
            super.onActivityEvent(activity, key);
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(KeysProvider.keyFlag, true);
        } catch (JSONException e) {
            String tag = decrypt("",
                    View.getDefaultSize(0, 0) + 1).intern();
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt("",
                    1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
            sb.append(e.getLocalizedMessage());
            ErrorReporter.report(tag, sb.toString());
        }
        super.sendEvent(obj, activity, key);
    }

    /**
     * Hands the collected web views to WebViewTracker, with WebView.class as the view type and
     * this config's order, name and listeners.
     */
    public final void reportWebViews(Activity activity, List<WebView> webViews) {
        int i1 = stateIndexB + 71;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        WebViewTracker.trackWebViews(activity,
                WebView.class,
                TrackerConfig.getOrder(this.config),
                TrackerConfig.getNameValue(this.config),
                false,
                false,
                null,
                this.config.listeners,
                webViews);
        int i3 = stateIndexA + 63;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Static flag accessors such as this one let the anonymous lifecycle runnables and other
     * classes read and write instance state through the class.
     */
    public static boolean isResumed(ActivityLifecycleTracker tracker) {
        int i1 = stateIndexB + 111;
        int i2 = stateIndexA = i1 % 128;
        int i3 = i1 % 2;
        boolean resumed = tracker.resumed;
        int i4 = i2 + 63;
        stateIndexB = i4 % 128;
        int i5 = i4 % 2;
        return resumed;
    }

    public static boolean setResumed(ActivityLifecycleTracker tracker, boolean resumed) {
        int i1 = stateIndexB + 119;
        int i2 = i1 % 128;
        stateIndexA = i2;
        int i3 = i1 % 2 == 0 ? 77 : 2;
        tracker.resumed = resumed;
        if (i3 != 77) {
            i2 += 87;
            stateIndexB = i2 % 128;
            int i4 = i2 % 2;
            return resumed;
        }
        throw null;
    }

    public static boolean isReported(ActivityLifecycleTracker tracker) {
        int indexB = stateIndexB;
        int i1 = indexB + 103;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 40 : 4;
        boolean reported = tracker.reported;
        if (i2 == 4) {
            indexB += 97;
            stateIndexA = indexB % 128;
            if ((indexB % 2 == 0 ? 1 : 0) == 0) {
                return reported;
            }
            throw null;
        }
        throw null;
    }

    public static boolean setReported(ActivityLifecycleTracker tracker, boolean reported) {
        int i1 = stateIndexA + 125;
        int i2 = i1 % 128;
        stateIndexB = i2;
        int i3 = i1 % 2 != 0 ? 1 : 0;
        tracker.reported = reported;
        if (i3 != 1) {
            i2 += 63;
            stateIndexA = i2 % 128;
            int i4 = i2 % 2;
            return reported;
        }
        throw null;
    }

    public static boolean isStopped(ActivityLifecycleTracker tracker) {
        int indexA = stateIndexA;
        int i1 = indexA + 63;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        boolean stopped = tracker.stopped;
        int i3 = indexA + 105;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
        return stopped;
    }

    public static boolean isRestored(ActivityLifecycleTracker tracker) {
        int indexA = stateIndexA;
        int i1 = indexA + 69;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        boolean restored = tracker.restored;
        int i3 = indexA + 67;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
        return restored;
    }

    public static boolean setRestored(ActivityLifecycleTracker tracker, boolean restored) {
        int i1 = stateIndexB + 115;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        tracker.restored = restored;
        if (i2 == 0) {
            return restored;
        }
        throw null;
    }

    /**
     * Static form of matchesActivity that every lifecycle runnable calls before touching the
     * delegate.
     */
    public static boolean shouldHandle(ActivityLifecycleTracker tracker, Activity activity) {
        int i1 = stateIndexA + 77;
        stateIndexB = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) == 1) {
            boolean matchesActivity = tracker.matchesActivity(activity);
            int i2 = stateIndexA + 73;
            stateIndexB = i2 % 128;
            int i3 = i2 % 2;
            return matchesActivity;
        }
        tracker.matchesActivity(activity);
        throw null;
    }

    /**
     * The runnables call the returned delegate directly, so a delegate has to be set whenever a
     * matching activity's callback runs.
     */
    public static ActivityLifecycleListener getDelegateFor(ActivityLifecycleTracker tracker) {
        int i1 = stateIndexB + 91;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 27 : 95;
        ActivityLifecycleListener delegate = tracker.getDelegate();
        if (i2 != 95) {
            int i3 = 18 / 0;
        }
        int i3 = stateIndexA + 17;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
        return delegate;
    }

    /**
     * Routes lifecycle work according to the config's enabled flag: dispatch on ActivityEventBus
     * when it is enabled, enqueue when it is not.
     */
    public final void runGuarded(GuardedRunnable guardedRunnable) {
        int i1 = stateIndexA + 5;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        if ((i2 != 0 ? 1 : 0) == 0) {
            if ((!TrackerConfig.isEnabled(this.config) ? 0 : i3) != 0) {
                ActivityEventBus.dispatch(guardedRunnable);
                int i4 = stateIndexA + 93;
                stateIndexB = i4 % 128;
                if ((i4 % 2 != 0 ? 97 : 9) == 9) {
                    return;
                }
                throw null;
            }
            ActivityEventBus.enqueue(guardedRunnable);
            return;
        }
        TrackerConfig.isEnabled(this.config);
        throw null;
    }

    public static boolean checkFlag() {
        int i1 = stateIndexA + 89;
        stateIndexB = i1 % 128;
        return (i1 % 2 != 0 ? 0 : 1) != 1;
    }

    /**
     * Accessor for the Bundle key shared by the save and create callbacks.
     */
    public static String getBundleKey() {
        int i1 = stateIndexB + 105;
        int i2 = stateIndexA = i1 % 128;
        int i3 = i1 % 2;
        String key = bundleKey;
        int i4 = i2 + 87;
        stateIndexB = i4 % 128;
        if ((i4 % 2 != 0 ? 85 : 5) == 5) {
            return key;
        }
        throw null;
    }

    public final ActivityLifecycleListener getDelegate() {
        int indexB = stateIndexB;
        int i1 = indexB + 73;
        stateIndexA = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            ActivityLifecycleListener delegate = this.delegate;
            indexB += 9;
            stateIndexA = indexB % 128;
            if ((indexB % 2 == 0 ? 67 : 93) != 67) {
                return delegate;
            }
            int i2 = 15 / 0;
            return delegate;
        }
        throw null;
    }

    public final void setDelegate(ActivityLifecycleListener delegate) {
        int i1 = stateIndexA + 11;
        int i2 = i1 % 128;
        stateIndexB = i2;
        int i3 = i1 % 2;
        int i4 = 0;
        int i5 = i3 != 0 ? 1 : 0;
        this.delegate = delegate;
        if (i5 != 1) {
            i2 += 111;
            stateIndexA = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : i4) != 1) {
                return;
            }
            throw null;
        }
        throw null;
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final TrackingStrategy createTrackingStrategy() {
        // Returns a new ActivityStrategy on every call.
        TrackingStrategies.ActivityStrategy strategy = new TrackingStrategies.ActivityStrategy();
        int i1 = stateIndexA + 41;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        return strategy;
    }

    @Override
    public final void onActivityPreCreated(Object target) {
        int i1 = stateIndexA + 19;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        finishTracking((Activity) target);
        int i3 = stateIndexA + 59;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onActivityEvent(Object target, String key) {
        int i1 = stateIndexB + 29;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        reportShown((Activity) target, key);
        int i3 = stateIndexB + 79;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void findWebViews(Object target, List webViews) {
        int i1 = stateIndexB + 25;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        reportWebViews((Activity) target, webViews);
        if (i2 != 1) {
            int i3 = 19 / 0;
        }
        int i3 = stateIndexB + 21;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityCreated(activity, savedInstanceState);
                    ActivityLifecycleTracker.checkFlag();
                    // A new instance has not been resumed yet, whether it is fresh or recreated.
                    ActivityLifecycleTracker.setResumed(tracker, false);
                    if (savedInstanceState != null) {
                        // getBoolean returns false when the key is absent, so a Bundle without the
                        // key counts as not reported.
                        ActivityLifecycleTracker.setReported(tracker, savedInstanceState.getBoolean(ActivityLifecycleTracker.getBundleKey()));
                        if (ActivityLifecycleTracker.isReported(tracker)) {
                            // An instance that had reported before recreation is treated as
                            // resumed, so it can end tracking even if it finishes before resuming
                            // again.
                            ActivityLifecycleTracker.setResumed(tracker, true);
                        }
                        // Marks the restoration so the next onActivityResumed reports again and
                        // then clears the mark.
                        ActivityLifecycleTracker.setRestored(tracker, true);
                        return;
                    }
                    // A fresh creation with no saved state always starts unreported.
                    ActivityLifecycleTracker.setReported(tracker, false);
                }
            }
        });
        int i1 = stateIndexA + 55;
        stateIndexB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityDestroyed(activity);
                    if (ActivityLifecycleTracker.isResumed(tracker) && ActivityLifecycleTracker.isReported(tracker) && activity.isFinishing()) {
                        tracker.finishTracking(activity);
                    }
                }
            }
        });
        int i1 = stateIndexB + 19;
        stateIndexA = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityPaused(activity);
                }
            }
        });
        int i1 = stateIndexB + 25;
        stateIndexA = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityResumed(activity);
                    ActivityLifecycleTracker.setStopped(tracker, false);
                    ActivityLifecycleTracker.setResumed(tracker, true);
                    // Reports when nothing has been sent yet or when the activity was just
                    // restored, but never while it is finishing. For example, a first resume
                    // reports; a resume after returning from another screen does not; the first
                    // resume after a rotation reports again through the repeat branch of
                    // reportShown.
                    if ((!ActivityLifecycleTracker.isReported(tracker) || ActivityLifecycleTracker.isRestored(tracker)) && !activity.isFinishing()) {
                        tracker.reportShown(activity, ActivityLifecycleTracker.getActivityId(activity));
                    }
                    // Cleared on every matching resume, so only the first resume after a
                    // restoration is affected.
                    ActivityLifecycleTracker.setRestored(tracker, false);
                }
            }
        });
        int i1 = stateIndexA + 95;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivitySaveInstanceState(activity, outState);
                    if (outState != null) {
                        outState.putBoolean(ActivityLifecycleTracker.getBundleKey(), ActivityLifecycleTracker.isReported(tracker));
                    }
                    // Remembers that state was saved, which keeps onActivityStopped from ending
                    // tracking for an activity that may come back.
                    ActivityLifecycleTracker.setStopped(tracker, true);
                }
            }
        });
        int i1 = stateIndexB + 25;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityStarted(activity);
                }
            }
        });
        int i1 = stateIndexB + 123;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityStopped(activity);
                    if (ActivityLifecycleTracker.isResumed(tracker) && !ActivityLifecycleTracker.isStopped(tracker) && activity.isFinishing()) {
                        tracker.finishTracking(activity);
                    }
                }
            }
        });
        int i1 = stateIndexA + 31;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final View findContentView(Object target) {
        int i1 = stateIndexB + 47;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        View view = getContentView((Activity) target);
        int i3 = stateIndexB + 83;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    @Override
    public final TargetViewProvider<WebView, Activity> getTargetViewProvider() {
        int i1 = stateIndexB + 9;
        stateIndexA = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) == 1) {
            return this;
        }
        throw null;
    }

    @Override
    public final void onActivityUpdated(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityUpdated(activity);
                }
            }
        });
        int i1 = stateIndexA + 65;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onActivityReleased(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        runGuarded(new GuardedRunnable() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.shouldHandle(tracker, activity)) {
                    ActivityLifecycleTracker.getDelegateFor(tracker).onActivityReleased(activity);
                }
            }
        });
        int i1 = stateIndexA + 3;
        stateIndexB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }
    //</editor-fold>

    //<editor-fold desc="Nested Classes">
    public static final class TrackerConfig extends BaseLifecycleTracker.BaseConfig {
        /**
         * Value mixed into every character decoded by decryptConfigKey.
         */
        public static long decodeKey = 1006857705712395648L;
        public static int configStateA;
        public static int configStateB = 1;
        /**
         * Shared character table that decodeString copies its input characters from.
         */
        public static char[] encodedChars = {};
        /**
         * Fully qualified name that DelayedClassLoadTask passes to Class.forName.
         */
        public String className;
        /**
         * Passed to WebViewTracker together with order when web views are tracked.
         */
        public String name;
        public int order;
        /**
         * When true, matchesActivity requires the exact class instead of accepting subclasses.
         */
        public boolean flagged;
        /**
         * Chooses whether runGuarded dispatches or enqueues lifecycle work.
         */
        public boolean enabled = false;

        /**
         * Reads every setting with the optional JSON getters, so a missing key gives the getter's
         * default (an empty string, false or 0) unless a default is given explicitly.
         */
        public TrackerConfig(JSONObject json) {
            setClassName(json.optString(decryptConfigKey("",
                    View.getDefaultSize(0, 0) + 12979).intern()));
            setName(json.optString(decodeString("",
                    new int[]{}, true).intern()));
            // Order defaults to -1 when the key is absent.
            setOrder(json.optInt(decryptConfigKey("",
                    61027 - TextUtils.getOffsetAfter("", 0)).intern(), -1));
            setFlagged(json.optBoolean(decodeString("",
                    new int[]{}, true).intern()));
            setEnabled(json.optBoolean(decodeString("",
                    new int[]{}, true).intern()));
            setKey(json.optString(decryptConfigKey("",
                    21000 - TextUtils.indexOf("", '0')).intern()));
            // Tags are null when the string is empty; otherwise the string is split into a list on
            // a delimiter.
            setTags(TextUtils.isEmpty(json.optString(decodeString("",
                    new int[]{}, true).intern())) ? null
                    : Arrays.asList(json.optString(decodeString("",
                    new int[]{}, true).intern()).split(decodeString("", new int[]{}, true).intern())));
            setSecure(json.optBoolean(decryptConfigKey("",
                    Color.rgb(0, 0, 0) + 16818485).intern()));
            // Visibility defaults to true when the key is absent.
            setVisible(json.optBoolean(decryptConfigKey("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 54800).intern(), true));
            setCached(json.optBoolean(decodeString("",
                    new int[]{}, true).intern()));
            // Restricted is true if a certain string is non-empty or either of two booleans is
            // set.
            setRestricted(!TextUtils.isEmpty(json.optString(decryptConfigKey("",
                    21001 - Color.blue(0)).intern()))
                    || json.optBoolean(decodeString("",
                    new int[]{}, false).intern())
                    || json.optBoolean(decodeString("",
                    new int[]{}, false).intern()));
            setAsync(json.optBoolean(decodeString("",
                    new int[]{}, false).intern()));
            setLogged(json.optBoolean(decryptConfigKey("",
                    ExpandableListView.getPackedPositionGroup(0L) + 57923).intern()));
            setTracked(json.optBoolean(decryptConfigKey("",
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 12853).intern()));
            setStrict(json.optBoolean(decryptConfigKey("",
                    Color.red(0) + 59539).intern()));
            setCollected(json.optBoolean(decodeString("", new int[]{}, true).intern()));
            setFilters(JsonUtils.toList(json.optJSONArray(decodeString("",
                    new int[]{}, false).intern())));
        }

        /**
         * Static accessor for order, used when web views are reported.
         */
        public static int getOrder(TrackerConfig trackerConfig) {
            int stateB = configStateB;
            int i1 = stateB + 1;
            configStateA = i1 % 128;
            int i2 = i1 % 2;
            int order = trackerConfig.order;
            int i3 = stateB + 105;
            configStateA = i3 % 128;
            int i4 = i3 % 2;
            return order;
        }

        // Decodes an obfuscated configuration key
        public static String decryptConfigKey(String encrypted, int offset) {
            char[] chars;
            if (encrypted != null) {
                chars = encrypted.toCharArray();
            } else {
                chars = (char[]) null;
            }
            char[] encryptedChars = (char[]) chars;
            // Locked because SerialItem's key and index are shared static fields.
            synchronized (SerialItem.lock) {
                SerialItem.key = offset;
                char[] decryptedChars = new char[encryptedChars.length];
                SerialItem.index = 0;
                while (SerialItem.index < encryptedChars.length) {
                    // Each character is XORed with offset * index and with decodeKey, then
                    // truncated to 16 bits, so the offset argument acts as a per-position
                    // multiplier.
                    decryptedChars[SerialItem.index] = (char) (int) (encryptedChars[SerialItem.index] ^
                            SerialItem.key *
                            SerialItem.index ^
                            decodeKey);
                    SerialItem.index = SerialItem.index + 1;
                }
                return new String(decryptedChars);
            }
        }

        /**
         * Static accessor for enabled, read by runGuarded on each lifecycle callback.
         */
        public static boolean isEnabled(TrackerConfig trackerConfig) {
            int i1 = configStateA + 71;
            int i2 = i1 % 128;
            configStateB = i2;
            int i3 = i1 % 2;
            int i4 = 3;
            int i5 = i3 == 0 ? 3 : 25;
            boolean enabled = trackerConfig.enabled;
            if (i5 != 25) {
                int i6 = 78 / 0;
            }
            i2 += 7;
            configStateA = i2 % 128;
            if ((i2 % 2 != 0 ? 9 : i4) != 9) {
                return enabled;
            }
            int i6 = 81 / 0;
            return enabled;
        }

        /**
         * Static accessor for flagged, read by matchesActivity.
         */
        public static boolean isFlagged(TrackerConfig trackerConfig) {
            int i1 = configStateA + 103;
            int i2 = configStateB = i1 % 128;
            int i3 = i1 % 2;
            boolean flagged = trackerConfig.flagged;
            int i4 = i2 + 123;
            configStateA = i4 % 128;
            int i5 = i4 % 2;
            return flagged;
        }

        /**
         * Static accessor for className, read by DelayedClassLoadTask for the lookup and for its
         * error message.
         */
        public static String getClassName(TrackerConfig trackerConfig) {
            int i1 = configStateB + 65;
            int i2 = configStateA = i1 % 128;
            int i3 = i1 % 2;
            String className = trackerConfig.className;
            int i4 = i2 + 109;
            configStateB = i4 % 128;
            int i5 = i4 % 2;
            return className;
        }

        public static String getNameValue(TrackerConfig trackerConfig) {
            int i1 = configStateA + 49;
            int i2 = configStateB = i1 % 128;
            int i3 = i1 % 2;
            String name = trackerConfig.name;
            int i4 = i2 + 111;
            configStateA = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : 0) == 0) {
                return name;
            }
            throw null;
        }

        // Decodes an obfuscated string from the shared character table
        public static String decodeString(String encodedData, int[] keys, boolean reverse) {
            byte[] encodedBytes;
            try {
                byte[] bytes;
                if (encodedData != null) {
                    bytes = encodedData.getBytes("");
                } else {
                    bytes = (byte[]) null;
                }
                encodedBytes = (byte[]) bytes;
            } catch (UnsupportedEncodingException ex) {
                throw new RuntimeException(ex);
            }
            String result;
            synchronized (StringDecryptorC.lock) {
                int desiredLen = keys[0];
                int len = keys[1];
                int keyLen = keys[2];
                int key = keys[3];
                char[] chars = new char[len];
                System.arraycopy(encodedChars, desiredLen, chars, 0, len);
                if (encodedBytes != null) {
                    char[] decodedChars = new char[len];
                    StringDecryptorC.index = 0;
                    char prevDecoded = '\0';
                    while (StringDecryptorC.index < len) {
                        int index = StringDecryptorC.index;
                        if (encodedBytes[index] == 1) {
                            // Each output character is twice the table character plus the matching
                            // byte's bit, minus the previous output. For example, a table value of
                            // 5, a bit of 1 and a previous output of 3 give 10 + 1 - 3 = 8.
                            decodedChars[index] = (char) ((chars[index] << 1) + 1 - prevDecoded);
                        } else {
                            decodedChars[index] = (char) ((chars[index] << 1) - prevDecoded);
                        }
                        prevDecoded = decodedChars[index];
                        StringDecryptorC.index = index + 1;
                    }
                    chars = decodedChars;
                }
                if (key > 0) {
                    char[] itemChars = new char[len];
                    System.arraycopy(chars, 0, itemChars, 0, len);
                    // This rotates left by keys[3] positions; for example, "abcde" rotated by 2
                    // becomes "cdeab".
                    System.arraycopy(itemChars, 0, chars, len - key, key);
                    System.arraycopy(itemChars, key, chars, 0, len - key);
                }
                if (reverse) {
                    char[] reverseChars = new char[len];
                    StringDecryptorC.index = 0;
                    while (StringDecryptorC.index < len) {
                        int index = StringDecryptorC.index;
                        reverseChars[index] = chars[len - index - 1];
                        StringDecryptorC.index = index + 1;
                    }
                    chars = reverseChars;
                }
                if (keyLen > 0) {
                    StringDecryptorC.index = 0;
                    while (StringDecryptorC.index < len) {
                        int index = StringDecryptorC.index;
                        // Subtracts keys[2] from every character once the other steps are done.
                        chars[index] -= keys[2];
                        StringDecryptorC.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        }

        /**
         * Each setter returns this, so calls can be chained.
         */
        public final TrackerConfig setEnabled(boolean enabled) {
            int i1 = configStateA + 67;
            int i2 = configStateB = i1 % 128;
            int i3 = i1 % 2;
            this.enabled = enabled;
            int i4 = i2 + 37;
            configStateA = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        public final TrackerConfig setFlagged(boolean flagged) {
            int i1 = configStateA + 55;
            configStateB = i1 % 128;
            if ((i1 % 2 == 0 ? 45 : 39) == 39) {
                this.flagged = flagged;
                return this;
            }
            this.flagged = flagged;
            throw null;
        }

        public final TrackerConfig setName(String name) {
            int i1 = configStateA + 125;
            int i2 = i1 % 128;
            configStateB = i2;
            if ((i1 % 2 == 0 ? 80 : 83) != 80) {
                this.name = name;
                i2 += 61;
                configStateA = i2 % 128;
                if ((i2 % 2 != 0 ? 62 : 79) != 62) {
                    return this;
                }
                throw null;
            }
            this.name = name;
            throw null;
        }

        public final TrackerConfig setOrder(int order) {
            int stateA = configStateA;
            int i1 = stateA + 81;
            configStateB = i1 % 128;
            int i2 = i1 % 2;
            this.order = order;
            int i3 = stateA + 7;
            configStateB = i3 % 128;
            if ((i3 % 2 == 0 ? 34 : 94) != 94) {
                int i4 = 4 / 0;
                return this;
            }
            return this;
        }

        public final TrackerConfig setClassName(String className) {
            int stateA = configStateA;
            int i1 = stateA + 97;
            configStateB = i1 % 128;
            int i2 = i1 % 2;
            this.className = className;
            int i3 = stateA + 5;
            configStateB = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 1) {
                int i4 = 83 / 0;
                return this;
            }
            return this;
        }
    }
    //</editor-fold>
}
