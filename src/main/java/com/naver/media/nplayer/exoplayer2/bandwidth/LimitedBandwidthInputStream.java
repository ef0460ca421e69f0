package com.naver.media.nplayer.exoplayer2.bandwidth;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;

public class LimitedBandwidthInputStream extends FilterInputStream {
    private BandwidthLimiter limiter;

    @Override
    public int read() throws IOException {
        // Bytes are recorded before the wait and before the read, using the requested count rather
        // than the count actually read.
        limiter.recordBytes(1);

        try {
            limiter.waitIfThrottled();
        } catch (InterruptedException e) {
            // Interruption surfaces as an IOException, because read() may only throw that.
            throw new IOException(e);
        }

        return super.read();
    }

    @Override
    public final int read(@NonNull byte[] buffer) throws IOException {
        // Routes through the ranged read so that the whole buffer is counted once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int count) throws IOException {
        limiter.recordBytes(count);

        try {
            limiter.waitIfThrottled();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }

        return super.read(buffer, offset, count);
    }

    protected LimitedBandwidthInputStream() {
        super(null);
    }
}
