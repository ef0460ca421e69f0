// Stand-in for the ConnectSDK casting library (not served), plain stand-in: media started on a device.
package com.connectsdk.service.sessions;

public class LaunchSession {
}
