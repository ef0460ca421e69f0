package com.navercorp.vtech.broadcast.encoder;

import android.graphics.Bitmap;

/**
 * Receives a snapshot of a frame rendered to the encoder surface.
 * <p>
 * Note that this callback is called in the Encoder thread.
 */
public interface FrameListener {
    /**
     * Called with the bitmap of the frame that was just rendered.
     *
     * @param bitmap the Bitmap object in which the frame is made
     * @param pts presentation timestamp in nano seconds
     */
    public void onFrame(final Bitmap bitmap, final long pts);
}
