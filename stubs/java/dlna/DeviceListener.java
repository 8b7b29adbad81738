// Stand-in for the DLNA cast library (not served): told on the main thread about the devices a search finds.
package dlna;

import org.fourthline.cling.model.meta.Device;

public interface DeviceListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceUpdated(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);
}
