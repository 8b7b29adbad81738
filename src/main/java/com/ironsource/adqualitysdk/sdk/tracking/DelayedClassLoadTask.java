/*
 * Resolves the Activity class named in a tracker's config on ActivityEventBus, outside the
 * constructor. On success it stores the class in the tracker and dispatches a
 * DelayedClassLoadCallback that registers it. When the class is not found, it reports an error
 * that includes the configured name, and the tracker stays unregistered and inert.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class DelayedClassLoadTask extends GuardedRunnable {
    //<editor-fold desc="Static Fields">
    public static long seed;
    public static int mask;
    public static char key = '\uf664';
    public static int runState;
    public static int runIndex = 1;
    //</editor-fold>

    //<editor-fold desc="Fields">
    public final ActivityLifecycleTracker owner;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public DelayedClassLoadTask(ActivityLifecycleTracker activityLifecycleTracker) {
        this.owner = activityLifecycleTracker;
    }
    //</editor-fold>

    //<editor-fold desc="Private Utils">
    // Decodes an obfuscated string constant
    public static String decrypt(String initialState, int increment, String encrypted, String keyState, char salt) {
        char[] keyChars = keyState != null ? keyState.toCharArray() : null;
        char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        char[] stateChars = initialState != null ? initialState.toCharArray() : null;
        // Locked because StringDecryptorD's index and last character are shared static fields.
        synchronized (StringDecryptorD.lock) {
            char[] state = (char[]) stateChars.clone();
            char[] keyCopy = (char[]) keyChars.clone();
            // The salt alters the first state character and the increment shifts the third key
            // character before decoding. Both arrays need at least four characters.
            state[0] = (char) (salt ^ state[0]);
            keyCopy[2] += (char) increment;
            int length = encryptedChars.length;
            char[] result = new char[length];
            StringDecryptorD.index = 0;
            while (true) {
                int index = StringDecryptorD.index;
                if (index >= length) {
                    return new String(result);
                }
                int index3 = (index + 2) % 4;
                int index4 = (index + 3) % 4;
                // A multiply-with-carry step: state times 32718 plus the key character, taken mod
                // 65535, gives the next character. The quotient becomes the carry stored in the
                // key array.
                int product = state[index % 4] * 32718;
                char keyChar = keyCopy[index3];
                char lastChar = (char) ((product + keyChar) % 65535);
                StringDecryptorD.lastChar = lastChar;
                keyCopy[index4] = (char) ((state[index4] * 32718 + keyChar) / 65535);
                state[index4] = lastChar;
                int current = StringDecryptorD.index;
                result[current] = (char) (int) (lastChar ^ encryptedChars[current] ^ seed ^ mask ^ key);
                StringDecryptorD.index = current + 1;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void run() {
        try {
            ActivityLifecycleTracker tracker = this.owner;
            // The class must resolve before the callback is dispatched, so registration happens
            // only for a loadable class.
            ActivityLifecycleTracker.setActivityClass(tracker, Class.forName(ActivityLifecycleTracker.TrackerConfig.getClassName(ActivityLifecycleTracker.getConfig(tracker))));
            ActivityEventBus.dispatch(new DelayedClassLoadCallback(this));
        } catch (ClassNotFoundException e) {
            String tag = decrypt("", (KeyEvent.getMaxKeyCode() >> 16) - 1840592529,
                    "",
                    "", (char) (25285 - TextUtils.getTrimmedLength(""))).intern();
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt("", 115878022 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    "",
                    "", (char) (TextUtils.getOffsetBefore("", 0) + 5410)).intern());
            // The error message includes the configured class name and the exception's message.
            sb.append(ActivityLifecycleTracker.TrackerConfig.getClassName(ActivityLifecycleTracker.getConfig(this.owner)));
            sb.append(decrypt("", ExpandableListView.getPackedPositionGroup(0L), "",
                    "", (char) (32669 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern());
            sb.append(e.getLocalizedMessage());
            ErrorReporter.report(tag, sb.toString());
            return;
        }
        int i = runIndex + 121;
        runState = i % 128;
        int i1 = i % 2;
    }
    //</editor-fold>
}
