package com.naver.vapp.uploader.api.extention;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body that writes a slice of a byte array, length bytes from offset, and reports progress
 * as it goes. The array is held by reference, so it must not change until the write finishes.
 */
public class ProgressRequestBody extends RequestBody {
    public interface OnProgressListener {
        public void onProgress(int writeLength, int totalLength);
    }
    private byte[] buffer;
    private MediaType mediaType;
    private int offset;
    private int length;
    private OnProgressListener listener;

    public ProgressRequestBody(@NonNull MediaType mediaType, @NonNull byte[] buffer, @NonNull int offset, @NonNull int length) {
        this.mediaType = mediaType;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    public void setOnProgressListener(@NonNull OnProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Declares exactly length bytes. writeTo must send that many or the HTTP framing breaks.
     */
    @Override
    public long contentLength() throws IOException
    {
        return length;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    /**
     * Can run more than once if OkHttp retries, and each fresh stream restarts progress from zero.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer, offset, length);
        try
        {
            // Copies in 8 KiB pieces so progress fires about once per 8192 bytes. For example,
            // 20000 bytes gives callbacks at 8192, 16384 and 20000.
            byte[] chunkBuffer = new byte[8192];
            int totalRead = 0;
            int read;
            while ((read = inputStream.read(chunkBuffer)) != -1)
            {
                totalRead += read;
                sink.write(chunkBuffer, 0, read);

                // Runs on OkHttp's writer thread, not the main thread.
                if (listener != null) {
                    listener.onProgress(totalRead, length);
                }
            }
        }
        finally
        {
            inputStream.close();
        }
    }
}
