// Stand-in for the UVC camera library (com.serenegiant.usb), a plain device stand-in: the
// native UVC driver is not available here, so a camera cannot be opened and offers no sizes.
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;

import java.util.Collections;
import java.util.List;

public class UVCCamera {

    public static final int FRAME_FORMAT_YUYV = 0;
    public static final int FRAME_FORMAT_MJPEG = 1;

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        throw new UnsupportedOperationException("UVC cameras are not available on this device");
    }

    public List<Size> getSupportedSizeList() {
        return Collections.emptyList();
    }

    public void setPreviewSize(int width, int height, int minFps, int maxFps, int frameFormat, float bandwidthFactor) {
        throw new IllegalArgumentException("No camera is open");
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
