package com.naver.zentemex.nativesupport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the class and native method names intact for JNI binding.
 */
@Keep
public class NativeSupport {
    private static final String NAME = "zentemex";
    private static AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Once set, later calls return false without searching again.
     */
    private static AtomicBoolean error = new AtomicBoolean(false);

    static {
        // A failure here is only logged. loadLibrary(Context) then retries from explicit paths.
        load();
    }

    public static void closeZip(long zip) {
        if (zip != 0) {
            nativeCloseZip(zip);
        }
    }

    public static String getKey(Context context, int keyId) {
        // Returns null when the library cannot be loaded.
        return loadLibrary(context) ? nativeGetKey(context, keyId) : null;
    }

    public static void load() {
        try {
            System.loadLibrary(NAME);
            loaded.set(true);
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.e("KeyBox", "Failed to load 'zentemex.so'", e);
        }
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private static boolean loadLibrary(Context context, String name) {
        if (context == null) {
            return false;
        }
        String lib = System.mapLibraryName(name);
        // Falls back to the Android naming form when the platform mapping returns nothing.
        if (TextUtils.isEmpty(lib)) {
            lib = "lib" + name + ".so";
        }

        ApplicationInfo app = context.getApplicationInfo();
        if (app == null) {
            return false;
        }

        ArrayList<String> paths = new ArrayList<>();

        // pre-installed
        paths.add(app.nativeLibraryDir);

        // uncompressed lib lookup paths
        paths.add(app.dataDir + "/lib/");
        paths.add(app.dataDir + "/libs/");
        // Build.SUPPORTED_ABIS exists from API 21, in the device's preference order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (String abi : Build.SUPPORTED_ABIS) {
                paths.add(app.dataDir + "/libs/" + abi);
            }
        } else {
            paths.add(app.dataDir + "/libs/" + Build.CPU_ABI);
            paths.add(app.dataDir + "/libs/" + Build.CPU_ABI2);
        }

        // The first existing file is loaded. A link error on one candidate moves on to the next.
        for (String path : paths) {
            try {
                File file = new File(path, lib);
                if (file.exists()) {
                    System.load(file.getAbsolutePath());
                    return true;
                }
            } catch (Exception | UnsatisfiedLinkError e) {
                Log.w("KeyBox", "Failed to load '" + path + lib + "'", e);
            }
        }
        return false;
    }

    private static native void nativeCloseZip(long zip);

    private static native String nativeGetKey(Context context, int keyId);

    private static native long nativeOpenZip(String path);

    private static native long nativeReadZipEntry(long zip, String path, ByteBuffer buffer);

    public static long openZip(Context context, String path) {
        return loadLibrary(context) ? nativeOpenZip(path) : 0;
    }

    public static long readZipEntry(long zip, String path, ByteBuffer buffer) {
        // A zero handle returns -1 without calling native code.
        return zip != 0 ? nativeReadZipEntry(zip, path, buffer) : -1L;
    }

    private static boolean loadLibrary(Context context) {
        if (loaded.get()) {
            return true;
        }
        if (error.get()) {
            return false;
        }

        if (loadLibrary(context, NAME)) {
            loaded.set(true);
            return true;
        }
        error.set(true);
        return false;
    }
}
