// Stand-in for Cling (org.fourthline.cling, not served): a UPnP device, as far as the app reads it (its details).
package org.fourthline.cling.model.meta;

/** DI: the device's identity, D: its own type, S: its services' type (as in UPnP; unused here). */
public abstract class Device<DI, D, S> {
    /**
     * Cling's Device also keeps identity, type and services.
     */
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
