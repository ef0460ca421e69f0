// Stand-in for the ConnectSDK casting library (not served), plain stand-in: a found device; discovery finds none.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;

import java.util.Collection;

public interface ConnectableDevice {

    String getId();

    String getFriendlyName();

    String getModelName();

    boolean isConnected();

    Collection<DeviceService> getServices();

    boolean hasCapability(String capability);

    <T> T getCapability(Class<T> capabilityClass);

    void addListener(ConnectableDeviceListener listener);
}
