// Stand-in for Cling (org.fourthline.cling, not served): a device's description; the app reads its friendly name.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    /**
     * Cling's DeviceDetails also holds manufacturer, model and serial details.
     */
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
