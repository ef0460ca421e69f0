package com.navercorp.vtech.broadcast.encoder;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Gets encoded output on the encoder thread. Position and limit bound the payload. The buffer goes
 * back to the codec after this returns, so any data kept must be copied.
 */
public interface AudioFrameSink {
    public void drainEncoder(final String sessionId, int type, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);
}
