// Stand-in for the CyberLink UPnP library (org.cybergarage.upnp.device): told when a device
// appears on or leaves the network.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {

    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
