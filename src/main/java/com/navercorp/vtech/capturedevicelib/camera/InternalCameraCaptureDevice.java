package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;

import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;

/**
 * Capture source for the device's front camera; a plain stand-in here (see {@link UnavailableCaptureDevice}).
 */
public class InternalCameraCaptureDevice extends UnavailableCaptureDevice {
    public InternalCameraCaptureDevice(Context context, CaptureDeviceEventListener listener, DeviceInfo deviceInfo, String desc) {
        super(context, listener, deviceInfo, desc);
    }
}
