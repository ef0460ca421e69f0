package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;

import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;

/**
 * Capture source for the test video source; a plain stand-in here (see {@link UnavailableCaptureDevice}).
 */
public class VideoTest extends UnavailableCaptureDevice {
    public VideoTest(Context context, CaptureDeviceEventListener listener, DeviceInfo deviceInfo, String desc) {
        super(context, listener, deviceInfo, desc);
    }
}
