// Stand-in for the ConnectSDK casting library (not served), plain stand-in: a service (such as DLNA) of a device.
package com.connectsdk.service;

public interface DeviceService {

    enum PairingType {
        NONE
    }

    String getServiceName();
}
