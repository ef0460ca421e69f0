// Stand-in for the CyberLink UPnP library (org.cybergarage.upnp), a plain casting stand-in:
// a control point that searches for devices and, here, never finds one.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlPoint {

    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean running;

    public ControlPoint(int ssdpPort, int httpPort, InetAddress[] binds) {
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean start() {
        running = true;
        return true;
    }

    /** Sends a search; no device answers. */
    public void search() {
    }

    public boolean stop() {
        running = false;
        return true;
    }

    public boolean isRunning() {
        return running;
    }
}
