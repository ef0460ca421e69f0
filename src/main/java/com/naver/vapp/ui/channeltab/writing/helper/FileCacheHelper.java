package com.naver.vapp.ui.channeltab.writing.helper;

import android.os.AsyncTask;

import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.vfan.Logger;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * @brief     작성중인 정보들을 캐시로 저장하기 위해 만들어진 헬퍼 클래스
 */
public class FileCacheHelper {

    private static final Logger logger = Logger.forTag("FileCacheHelper");

    public interface FileCacheListener {
        void onSaved(String path);
        void onError();
    }

    public static void deleteCache(CacheStorageType type, String uniqueId) {
        File file = getCacheFile(type, uniqueId);
        if(file != null && file.exists()) {
            FileUtils.deleteQuietly(file);
        }
    }

    public static boolean hasCache(CacheStorageType type, String uniqueId) {
        File file = getCacheFile(type, uniqueId);
        if(file != null && file.exists()) {
            return true;
        }
        else {
            return false;
        }
    }

    public static String readCache(CacheStorageType type, String uniqueId) {
        File file = getCacheFile(type, uniqueId);
        if(file != null && file.exists()) {
            try {
                return FileUtils.readFileToString(file);
            } catch (Exception e) {
                logger.warn(e);
            }
        }
        return null;
    }

    /**
     * Returns null when the id is empty or the storage root is null; callers treat null the same
     * as an absent file.
     */
    private static File getCacheFile(CacheStorageType type, String uniqueId) {
        if (StringUtils.isEmpty(uniqueId)) {
            return null;
        }
        File root = StorageFactory.getInstance().getCacheStorageDir(type);
        File file = null;
        if (root != null) {
            file = new File(root, getCacheFileName(uniqueId));
        }
        return file;
    }

    private static String getCacheFileName(String uniqueId) {
        String fileName;
        // Ids already shaped like a cache file name (leading "c", trailing ".tmp") are used as-is,
        // so passing back a produced name maps to the same file instead of being hashed twice.
        if (uniqueId.startsWith("c") && uniqueId.endsWith(".tmp")) {
            fileName = uniqueId;
        } else {
            // Other ids are hashed, e.g. "draft1" becomes "c_" + md5("draft1") + ".tmp", which
            // keeps arbitrary ids valid as file names.
            fileName = String.format("c_%s.tmp", StringUtility.md5(uniqueId));
        }
        return fileName;
    }

    /**
     * Synchronized so concurrent background saves do not interleave writes; reads and deletes take
     * no lock.
     */
    public static synchronized void writeCache(CacheStorageType type, String uniqueId, String content) {
        File file = getCacheFile(type, uniqueId);
        logger.logDebugFormatted("put: %s", file);

        if (file == null) {
            return;
        }
        try {
            // Write failures are only logged, so callers cannot tell a failed write from a
            // successful one.
            FileUtils.writeStringToFile(file, content);
        } catch (Exception e) {
            logger.warn(e);
        }
    }

    public static void saveCacheAsync(final CacheStorageType type, final String uniqueId, final String content, final FileCacheListener listener) {
        CacheSaveTask task = new CacheSaveTask(type, uniqueId, content, listener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class CacheSaveTask extends AsyncTask<Void, Void, Void> {

        private CacheStorageType storageType;
        private String key;
        private String data;
        private FileCacheListener listener;

        public CacheSaveTask(CacheStorageType type, String key, String content, FileCacheListener listener) {
            storageType = type;
            this.key = key;
            data = content;
            this.listener = listener;
        }

        @Override
        public Void doInBackground(Void... params) {
            FileCacheHelper.writeCache(storageType, key, data);

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            if (listener != null) {
                listener.onSaved(null);
            }
        }
    }
}
