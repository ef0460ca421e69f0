package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;

import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;

/**
 * Capture source for screen capture; a plain stand-in here (see {@link UnavailableCaptureDevice}).
 */
public class ScreenCapture extends UnavailableCaptureDevice {
    public ScreenCapture(Context context, CaptureDeviceEventListener listener, DeviceInfo deviceInfo, String desc) {
        super(context, listener, deviceInfo, desc);
    }
}
