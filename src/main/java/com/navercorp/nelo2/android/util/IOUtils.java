/*
 * Two stream helpers: one closes without throwing, and the other reads a whole file into a byte
 * array, closing it through the first.
 */
package com.navercorp.nelo2.android.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers of the NELO client.
 */
public class IOUtils {

    private IOUtils() {
    }

    /** Closes, ignoring null and any error on close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static byte[] readFileToByteArray(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            long length = file.length();
            // Java arrays are int-indexed, so a file longer than Integer.MAX_VALUE bytes cannot be
            // held in one.
            if (length > Integer.MAX_VALUE) {
                throw new IOException("File too large: " + file);
            }
            byte[] data = new byte[(int) length];
            int offset = 0;
            // read may return fewer bytes than asked, so this loops until the array is full. A
            // file that shrinks after its length was taken ends in the IOException below.
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    throw new IOException("Unexpected end of file: " + file);
                }
                offset += read;
            }
            return data;
        } finally {
            // Closing quietly keeps an error on close from hiding the returned data or an
            // exception already thrown.
            closeQuietly(in);
        }
    }
}
