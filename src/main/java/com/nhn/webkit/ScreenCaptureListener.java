package com.nhn.webkit;

public interface ScreenCaptureListener {
    /**
     * Receives the captured bytes along with the handle and dump flag.
     */
    public void onScreenCaptured(int mHandle, byte[] capturedData, boolean isDump);
}
