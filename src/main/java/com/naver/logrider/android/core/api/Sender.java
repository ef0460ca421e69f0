package com.naver.logrider.android.core.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.logrider.android.core.LibraryExceptionManager;
import com.naver.logrider.android.utils.CommonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Writes request bodies. Errors are reported and never thrown, so the caller only learns of a
 * failure from the response.
 */
public class Sender {
    public static final String TAG = Sender.class.getSimpleName();

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                LibraryExceptionManager.report(t);
            }
        }
    }

    /**
     * Empty values are skipped. The bytes use the platform default charset.
     */
    private static void writeString(@Nullable String value, @NonNull OutputStream outputStream) throws IOException {
        if (CommonUtils.isStringEmpty(value)) return;
        outputStream.write(value.getBytes());
        outputStream.flush();
    }

    private static void copyStream(@NonNull OutputStream outputStream, @NonNull FileInputStream fileInputStream) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        // Copies in 4 KB chunks so a large file is never loaded into memory all at once.
        while ((read = fileInputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        outputStream.flush();
    }

    /**
     * A null connection, null file or missing file returns early without writing, and the later
     * response decides the result.
     */
    public static void sendTextFile(@Nullable HttpURLConnection connection, @Nullable File txtFile, @Nullable String header, @Nullable String footer) {
        if (connection == null || txtFile == null || !txtFile.exists()) {
            Log.d(TAG, "### sendTextFile : invalid parameter");
            return;
        }

        OutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            outputStream = connection.getOutputStream();
            fileInputStream = new FileInputStream(txtFile);

            // The order header, file, footer matters. The file must already hold comma-joined
            // events for the result to be valid JSON.
            writeString(header, outputStream);
            copyStream(outputStream, fileInputStream);
            writeString(footer, outputStream);
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        } finally {
            // Both streams are closed even when the write fails. Close errors are only reported.
            closeQuietly(outputStream);
            closeQuietly(fileInputStream);
        }
    }

    public static void sendString(@Nullable HttpURLConnection connection, @Nullable String message, @Nullable String header, @Nullable String footer) {
        // An empty message writes nothing at all, not even the header and footer.
        if (connection == null || CommonUtils.isStringEmpty(message)) {
            Log.d(TAG, "### sendString : invalid parameter");
            return;
        }

        OutputStream outputStream = null;
        try {
            outputStream = connection.getOutputStream();

            // The whole body is built in memory and written in a single call.
            StringBuilder sb = new StringBuilder();

            if (!CommonUtils.isStringEmpty(header)) sb.append(header);
            sb.append(message);
            if (!CommonUtils.isStringEmpty(footer)) sb.append(footer);

            writeString(sb.toString(), outputStream);
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        } finally {
            closeQuietly(outputStream);
        }
    }

}
