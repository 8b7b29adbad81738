// Stand-in for the DLNA cast library (not served): the cast manager; an activity registers to use casting (dlna.DeviceManager searches only meanwhile).
package device;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public boolean isRegistered() {
        return !activities.isEmpty();
    }
}
