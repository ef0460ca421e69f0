// Stand-in for the CyberLink UPnP library (org.cybergarage.upnp): a device found on the
// network, with its description and services.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds description values fixed at construction, whereas the library's Device reads them from the
 * device's parsed description XML.
 */
public class Device {

    private final String deviceType;
    private final String friendlyName;
    private final String modelName;
    private final String location;
    private final String udn;
    private final List<Object> serviceList;

    public Device(String deviceType, String friendlyName, String modelName, String location, String udn,
                  List<Service> services) {
        this.deviceType = deviceType;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.location = location;
        this.udn = udn;
        this.serviceList = new ArrayList<>(services);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getLocation() {
        return location;
    }

    public String getUDN() {
        return udn;
    }

    /** The services, as untyped elements. */
    public List<Object> getServiceList() {
        return serviceList;
    }
}
