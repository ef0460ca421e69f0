package com.peldatia.vfan.util.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * App 이 사용하는 데이터 관리
 */
public class StorageFactory {
    private static final String writeStoragePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static final String appDirName = "vlive";
    private static StorageFactory instance;
    private Context context;

    private StorageFactory(Context context) {
        this.context = context;
    }

    /**
     * Throws until init has run, so any enum getDirectory call made before init fails fast instead
     * of returning null.
     */
    public static StorageFactory getInstance() {
        if (instance == null) {
            throw new IllegalStateException("StorageFactory#init must be called!");
        }

        return instance;
    }

    @SuppressLint("SdCardPath")
    private File resolveFilesDir(boolean useCardWhenAvailable) {
        // An empty state never equals MEDIA_MOUNTED, so when the state lookup throws the method
        // falls through to the internal locations.
        String state = "";
        // Environment 에서 NullPointerException 이 발생할 수 있다.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            //safe. no-op
        }
        File filesDir = null;
        // The external path is used only when the card is mounted and write permission is granted;
        // otherwise getExternalFilesDir and then the fixed path are tried in order.
        if (useCardWhenAvailable && Environment.MEDIA_MOUNTED.equals(state)) {
            if (hasWritePermission(this.context)) {
                filesDir = getAppExternalFilesDir(this.context);
            }
        }
        if (filesDir == null) {
            filesDir = context.getExternalFilesDir(null);
        }
        if (filesDir == null) {
            // Last resort path built by hand when the context returns no files directory.
            filesDir = new File("/data/data/" + context.getPackageName() + "/files/");
        }

        return filesDir;
    }

    private boolean hasWritePermission(Context context) {
        return (context.checkCallingOrSelfPermission(writeStoragePermission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Calling init again replaces the instance, and later calls use the new context.
     */
    public static void init(Context context) {
        instance = new StorageFactory(context);
    }

    @Nullable
    public File getCacheDirectory(CacheStorageType type) {

        // 외부 저장소를 먼저 시도하고, 실패하면 내부 저장소를 사용한다.
        File cacheDirectory = resolveCacheDir(type, true);
        // The second attempt only runs when creating the external subdirectory failed, and it
        // forces internal storage.
        if (cacheDirectory == null) {
            cacheDirectory = resolveCacheDir(type, false);
        }
        return cacheDirectory;
    }

    private File resolveCacheDir(CacheStorageType cacheEnum, boolean externalCache) {
        File cacheDirectory;
        if (cacheEnum != null) {
            cacheDirectory = new File(resolveCacheRoot(externalCache), cacheEnum.name());
        } else {
            cacheDirectory = resolveCacheRoot(externalCache);
        }

        // A directory that already exists is returned as is; null means it was missing and mkdirs
        // failed.
        if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
            return null;
        }

        return cacheDirectory;
    }

    @Nullable
    private File getAppExternalFilesDir(Context context) {
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // Create the storage directory if it does not exist
        File androidDir = new File(externalStorageDir, "Android");
        File dataDir = new File(androidDir, "data");
        File appDir = new File(dataDir, context.getPackageName());
        File filesDir = new File(appDir, "files");
        // The .nomedia file is created only when the directory is first made, so a directory that
        // already exists without one stays without it.
        if (!filesDir.exists()) {
            if (!filesDir.mkdirs()) {
                return null;
            }
            // 미디어 스캐너가 갤러리에 노출하지 않도록 .nomedia 파일을 만든다.
            try {
                new File(filesDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                //no-op
            }
        }

        return filesDir;
    }

    @SuppressLint("SdCardPath")
    private File resolveCacheRoot(boolean useCardWhenAvailable) {
        // Same fallback chain as resolveFilesDir but for the cache root: external app cache, then
        // context.getCacheDir, then a fixed internal path.
        String state = "";
        // Environment 에서 NullPointerException 이 발생할 수 있다.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            //safe. no-op
        }
        File cacheDir = null;
        if (useCardWhenAvailable && Environment.MEDIA_MOUNTED.equals(state)) {
            if (hasWritePermission(this.context)) {
                cacheDir = getAppExternalCacheDir(this.context);
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = new File("/data/data/" + context.getPackageName() + "/cache/");
        }

        return cacheDir;
    }

    @Nullable
    private File getAppExternalCacheDir(Context context) {
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // Create the storage directory if it does not exist
        File androidDir = new File(externalStorageDir, "Android");
        File dataDir = new File(androidDir, "data");
        File appDir = new File(dataDir, context.getPackageName());
        File cacheDir = new File(appDir, "cache");
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                return null;
            }
            // 미디어 스캐너가 갤러리에 노출하지 않도록 .nomedia 파일을 만든다.
            try {
                new File(cacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                //no-op
            }
        }

        return cacheDir;
    }

    /**
     * @return Files 영역이라도 외부 디렉토리로 지정할 수 있음
     */
    @Nullable
    public File getFilesDirectory(FilesStorageType type) {

        // 외부 저장소를 먼저 시도하고, 실패하면 내부 저장소를 사용한다.
        File directory = resolveFilesDirectory(type, true);
        // Retries with internal storage when the external OBJECT subdirectory could not be
        // created.
        if (directory == null) {
            directory = resolveFilesDirectory(type, false);
        }
        return directory;
    }

    @Nullable
    private File resolveFilesDirectory(FilesStorageType typeEnum, boolean useExternalDir) {
        File filesDirectory;
        if (typeEnum != null) {
            filesDirectory = new File(resolveFilesDir(useExternalDir), typeEnum.name());
        } else {
            filesDirectory = resolveFilesDir(useExternalDir);
        }

        if (!filesDirectory.exists() && !filesDirectory.mkdirs()) {
            return null;
        }

        return filesDirectory;
    }

    /**
     * @param type one of {@link Environment} type constants
     */
    @Nullable
    public File getPublicDirectory(String type) {
        // The mkdirs result is ignored, so the returned directory may not exist despite the
        // non-null result.
        File publicDirectory = new File(Environment.getExternalStoragePublicDirectory(type), appDirName);
        if (!publicDirectory.exists()) {
            publicDirectory.mkdirs();
        }

        return publicDirectory;
    }
}
