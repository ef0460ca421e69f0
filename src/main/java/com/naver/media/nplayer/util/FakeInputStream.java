package com.naver.media.nplayer.util;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * An InputStream that yields contentLength zero bytes and then end of stream, without any data
 * source.
 */
public class FakeInputStream extends InputStream {
    private long remainingBytes;

    public FakeInputStream(long contentLength) {
        this.remainingBytes = contentLength;
    }

    @Override
    public int read() {
        if (remainingBytes > 0) {
            --remainingBytes;
            return 0; // Return empty from the fake underlying stream.
        }
        return -1; // -1 means that it has reached to end of stream.
    }

    @Override
    public int read(@NonNull byte[] buffer, int regionStart, int regionLength) {
        // Same bounds checks as InputStream.read; the OR is negative when either value is
        // negative.
        if ((regionStart | regionLength) < 0 ||
                regionStart > buffer.length || buffer.length - regionStart < regionLength) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + buffer.length +
                            "; regionStart=" + regionStart + "; regionLength=" + regionLength);
        }
        if (regionLength > remainingBytes) {
            // The cast is safe because remainingBytes is below an int regionLength here.
            regionLength = (int) remainingBytes;
        }
        remainingBytes -= regionLength;
        // Bytes in buffer are not written. A zero-length request also returns -1, even when data
        // remains.
        return (regionLength == 0) ? -1 : regionLength;
    }
}
