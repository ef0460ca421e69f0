package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;

import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;

/**
 * Capture source for the device's back camera; a plain stand-in here (see {@link UnavailableCaptureDevice}).
 */
public class DefaultCameraDevice extends UnavailableCaptureDevice {
    public DefaultCameraDevice(Context context, CaptureDeviceEventListener listener, DeviceInfo deviceInfo, String desc) {
        super(context, listener, deviceInfo, desc);
    }
}
