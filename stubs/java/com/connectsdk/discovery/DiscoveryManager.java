// Stand-in for the ConnectSDK casting library (not served), plain stand-in: device discovery, which finds no device.
package com.connectsdk.discovery;

import android.content.Context;

public class DiscoveryManager {

    private static DiscoveryManager instance;

    private DiscoveryManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    /** The manager made by {@link #init(Context)}; null before it or after {@link #destroy()}. */
    public static synchronized DiscoveryManager getInstance() {
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /** No device is ever found, so listeners are never called. */
    public void addListener(DiscoveryManagerListener listener) {
    }

    public void removeListener(DiscoveryManagerListener listener) {
    }

    /** Starts discovery; it finds no device. */
    public void start() {
    }

    public void stop() {
    }
}
