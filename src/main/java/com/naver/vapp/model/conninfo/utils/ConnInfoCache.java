package com.naver.vapp.model.conninfo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last connection info (Gpop) JSON received from the server in a file, so the app can
 * start from it before a new one arrives.
 */
public final class ConnInfoCache {
    private static final String FILE_NAME = "conninfo.json";

    private static ConnInfoCache instance;

    private final File file;

    private ConnInfoCache(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    public static synchronized ConnInfoCache getInstance(Context context) {
        if (instance == null) {
            instance = new ConnInfoCache(context);
        }
        return instance;
    }

    /** The cached JSON, or null when none was saved or it cannot be read. */
    public synchronized String getConnInfo() {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void saveConnInfo(String json) {
        if (json == null) {
            clearConnInfo();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    public synchronized void clearConnInfo() {
        file.delete();
    }
}
