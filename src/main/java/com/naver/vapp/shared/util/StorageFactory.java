package com.naver.vapp.shared.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;

public class StorageFactory {
    private static final String appDirName = "vlive";

    @SuppressLint("SdCardPath")
    private File resolveCacheDir(boolean checkExternal) {
        File cacheDir = null;
        String state = "";
        try {
            // The state stays empty when the call throws, which turns the external check off.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {             /* ignore */
        }
        if (checkExternal && Environment.MEDIA_MOUNTED.equals(state)) {
            cacheDir = context.getExternalCacheDir();
        }
        // Falls back to internal cache when external storage is unmounted or unavailable.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    @SuppressLint("SdCardPath")
    private File resolveFilesDir(boolean checkExternal) {
        File filesDir = null;
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {             /* ignore */
        }
        if (checkExternal && Environment.MEDIA_MOUNTED.equals(state)) {
            filesDir = context.getExternalFilesDir(null);
        }
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        return filesDir;
    }

    private File resolveCacheStorageDir(CacheStorageType storageType, boolean checkExternal) {
        File storageDir = null;
        if (storageType != null) {
            storageDir = new File(resolveCacheDir(checkExternal), storageType.name());
        } else {
            storageDir = resolveCacheDir(checkExternal);
        }

        // Returns null only when the directory is missing and cannot be created.
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        return storageDir;
    }

    @Nullable
    private File resolveFilesStorageDir(FilesStorageType storageType, boolean checkExternal) {
        File storageDir = null;
        if (storageType != null) {
            storageDir = new File(resolveFilesDir(checkExternal), storageType.name());
        } else {
            storageDir = resolveFilesDir(checkExternal);
        }

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        return storageDir;
    }

    /**
     * Must run before getInstance; calling it again replaces the instance.
     */
    public static void init(Context context) {
        StorageFactory.instance = new StorageFactory(context);
    }

    public static StorageFactory getInstance() {
        if (StorageFactory.instance == null) {
            throw new IllegalStateException("StorageFactory#init must be called!");
        }
        return StorageFactory.instance;
    }

    private static StorageFactory instance = null;
    private Context context;

    private StorageFactory(Context context) {
        this.context = context;
    }

    @Nullable
    public File getCacheStorageDir(CacheStorageType storageType) {
        // External first, then internal if the external directory could not be made.
        File storageDir = resolveCacheStorageDir(storageType, true);
        if (storageDir == null) {
            storageDir = resolveCacheStorageDir(storageType, false);
        }
        return storageDir;
    }

    @Nullable
    public File getFilesStorageDir(FilesStorageType storageType) {
        File storageDir = resolveFilesStorageDir(storageType, true);
        if (storageDir == null) {
            storageDir = resolveFilesStorageDir(storageType, false);
        }
        return storageDir;
    }
}
