package com.peldatia.vfan.helper;

import android.os.AsyncTask;

import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * File 캐시 헬퍼 클래스
 */
public class FileCacheHelper {

    private static final Logger logger = Logger.getLogger("FileCacheHelper");

    /**
     * Serialized on the class lock so two writers never interleave output to one file; read,
     * exists and delete take no lock. A null file (empty key or no cache directory) skips the
     * write, and write errors are only logged.
     */
    public static synchronized void put(CacheStorageType type, String key, String data) {
        File cacheFile = getFile(type, key);
        logger.logInfo("put: %s", cacheFile);
        if (cacheFile != null) {
            try {
                FileUtils.writeStringToFile(cacheFile, data);
            } catch (Exception e) {
                logger.logThrowable(e);
            }
        }
    }

    public static boolean exists(CacheStorageType type, String key) {
        File cacheFile = getFile(type, key);
        return cacheFile != null && cacheFile.exists();
    }

    /**
     * Returns null when the key is empty, the file is absent or reading fails, so null cannot tell
     * a miss from an error.
     */
    public static String read(CacheStorageType type, String key) {
        File cacheFile = getFile(type, key);
        String data = null;
        if (cacheFile != null && cacheFile.exists()) {
            try {
                data = FileUtils.readFileToString(cacheFile);
            } catch (Exception e) {
                logger.logThrowable(e);
            }
        }
        return data;
    }

    /**
     * Returns null for an empty key or when the storage has no cache directory for this type;
     * every caller treats null as "no cache".
     */
    private static File getFile(CacheStorageType type, String key) {
        if (StringUtility.isEmpty(key)) {
            return null;
        }
        File cacheFile = null;
        File dir = StorageFactory.getInstance().getCacheDirectory(type);
        if (dir != null) {
            cacheFile = new File(dir, toCacheFileName(key));
        }
        return cacheFile;
    }

    public static void putAsync(CacheStorageType type, String key, String data, FileCacheListener listener) {
        // Runs on the shared thread pool, so several puts may run in parallel; put's lock keeps
        // their writes from overlapping.
        new CacheSaveTask(type, key, data, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void delete(CacheStorageType type, String key) {
        File cacheFile = getFile(type, key);
        if (cacheFile != null && cacheFile.exists()) {
            FileUtils.deleteQuietly(cacheFile);
        }
    }

    private static String toCacheFileName(String key) {
        // A key that already has the cache file name form (starts with "c", ends in ".tmp") is
        // used as is, so passing a produced name back gives the same file.
        if (key.startsWith("c") && key.endsWith(".tmp")) {
            return key;
        }
        // Other keys are hashed so arbitrary strings become one flat file name of the form
        // c_<hash>.tmp.
        return StringUtility.format2("c_%s.tmp", StringUtility.md5(key));
    }

    private static class CacheSaveTask extends AsyncTask<Void, Void, Void> {
        private CacheStorageType type;
        private String key;
        private String data;
        private FileCacheListener listener;

        public CacheSaveTask(CacheStorageType type, String key, String data, FileCacheListener listener) {
            this.type = type;
            this.key = key;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            put(type, key, data);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onSuccess always gets a null key and onError is never called here, since put
            // swallows its own failures.
            if (listener != null) {
                listener.onSuccess(null);
            }
        }
    }

    public interface FileCacheListener {
        void onSuccess(String key);

        void onError();
    }

}
