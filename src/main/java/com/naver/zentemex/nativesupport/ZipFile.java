package com.naver.zentemex.nativesupport;

import android.content.Context;

import java.nio.ByteBuffer;

public final class ZipFile {
    static {
        NativeSupport.load();
    }

    private long handle;

    private ZipFile(Context context, String path) {
        // The handle stays 0 if the library is unavailable. readEntry then returns -1.
        handle = NativeSupport.openZip(context, path);
    }

    public static ZipFile open(Context context, String path) {
        return new ZipFile(context, path);
    }

    public synchronized void close() {
        if (handle != 0) {
            NativeSupport.closeZip(handle);
            // Zeroing the handle makes repeated close() and the finalizer harmless.
            handle = 0;
        }
    }

    public synchronized long readEntry(String path, ByteBuffer buffer) {
        return handle != 0 ? NativeSupport.readZipEntry(handle, path, buffer) : -1L;
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
