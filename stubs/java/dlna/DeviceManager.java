// Stand-in for the DLNA cast library (not served): finds the TVs on the stand-in network and casts to them.
package dlna;

import android.os.Handler;
import android.os.Looper;

import cast.CastObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.Device;

public final class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    /**
     * The network: the TVs a search can find. Tests add theirs; a run names one with the system
     * property dlna.tv (its friendly name).
     */
    public final List<StandInTv> network = new CopyOnWriteArrayList<>();

    private final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final List<StandInTv> found = new ArrayList<>();

    private DeviceManager() {
        String tv = System.getProperty("dlna.tv");
        if (tv != null) network.add(new StandInTv(tv));
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** A new listener hears of the TVs found before it, as added, on the main thread. */
    public void addDeviceListener(DeviceListener listener) {
        listeners.add(listener);
        List<StandInTv> known = new ArrayList<>(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (StandInTv tv : known) if (listeners.contains(listener)) listener.onDeviceAdded(tv);
        });
    }

    public void removeDeviceListener(DeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Searches while an activity is registered with the cast manager: on the main thread, TVs new
     * on the network are reported added, known ones updated, vanished ones removed. Every stand-in
     * TV is a renderer, so type (null: any) narrows nothing; the answer comes well within seconds.
     */
    public void search(String type, int seconds) {
        if (!device.DeviceManager.getInstance().isRegistered()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (StandInTv tv : new ArrayList<>(found)) {
                if (!network.contains(tv)) {
                    found.remove(tv);
                    for (DeviceListener l : listeners) l.onDeviceRemoved(tv);
                }
            }
            for (StandInTv tv : network) {
                boolean known = found.contains(tv);
                if (!known) found.add(tv);
                for (DeviceListener l : listeners) {
                    if (known) l.onDeviceUpdated(tv); else l.onDeviceAdded(tv);
                }
            }
        });
    }

    /** Asks the device (a TV of the stand-in network) to play the object. */
    public void cast(Device<?, ?, ?> device, CastObject media) {
        ((StandInTv) device).play(media);
    }
}
