package com.navercorp.vtech.capturedevicelib.camera.usb;

import java.nio.ByteBuffer;

/**
 * Receives frames from a USB camera asynchronously; the buffer's lifetime after the call is not
 * defined here.
 */
public interface IAsyncFrameCallback {

    public void onAsyncFrame(ByteBuffer byteBuffer);
}
