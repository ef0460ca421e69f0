// Stand-in for the CyberLink UPnP library (org.cybergarage.upnp): one service of a device.
package org.cybergarage.upnp;

/**
 * Holds fixed values; the library's Service reads them from description XML.
 */
public class Service {

    private final String serviceType;
    private final String serviceID;
    private final String controlURL;

    public Service(String serviceType, String serviceID, String controlURL) {
        this.serviceType = serviceType;
        this.serviceID = serviceID;
        this.controlURL = controlURL;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getControlURL() {
        return controlURL;
    }
}
