package com.naver.logrider.android.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.naver.logrider.android.utils.CommonUtils;

public class LogPathManager {
    private static final String TAG = LogPathManager.class.getSimpleName();
    private static final Object LOCK = new Object();
    private static final String PATH_SEPARATOR = "/";
    private static final String LOG_FILE_NAME = ".eventLog";
    private static final String FLUSH_FILE_NAME = ".eventLog.flush";
    private static final String CHUNK_FILE_NAME = ".eventLog.chunk";
    private static LogPathManager instance;
    private LogFolderFinder folderFinder = new LogFolderFinder();

    private String folderPath;
    private String logFilePath;
    private String flushFilePath;

    public static String getTag() {
        return TAG;
    }

    /**
     * Lazily created singleton with double-checked locking on LOCK.
     */
    public static LogPathManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LogPathManager();
                }
            }
        }
        return instance;
    }

    public String getFlushFilePath() {
        return flushFilePath;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    /**
     * An empty or null folder leaves all paths unset, and the store and sender then skip their
     * work.
     */
    public void initialize(Application application) {
        String path = folderFinder.findFolderPath(application);
        Log.d(TAG, "### Log Folder Path : " + path);

        if (CommonUtils.isStringEmpty(path)) {
            return;
        }

        folderPath = path;
        logFilePath = path + PATH_SEPARATOR + LOG_FILE_NAME;
        flushFilePath = path + PATH_SEPARATOR + FLUSH_FILE_NAME;
    }

    public String getChunkFileName() {
        return CHUNK_FILE_NAME;
    }

    public class LogFolderFinder {

        /**
         * A saved folder path is preferred over asking the package manager.
         */
        public String findFolderPath(Application application) {
            if (application == null) {
                return null;
            }
            String folderPath = LogFolderPreference.getSavedFolderPath(application);
            if (!CommonUtils.isStringEmpty(folderPath)) {
                return folderPath;
            }
            folderPath = findFolderFromPackage(application);
            return folderPath;
        }

        /**
         * Uses the app's data directory and saves it so later starts reuse the same folder.
         */
        private String findFolderFromPackage(Application application) {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager == null || application.getPackageName() == null) {
                return null;
            }

            String folderPath = null;
            try {
                PackageManager manager = application.getPackageManager();
                String appPackageName = application.getPackageName();
                PackageInfo info = manager.getPackageInfo(appPackageName, 0);
                if (info != null) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    if (applicationInfo != null) {
                        String dataDir = applicationInfo.dataDir;
                        if (dataDir != null) {
                            folderPath = dataDir;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
                // ignore
            }
            // Only a non-empty result is saved, so a failed lookup is retried next start.
            if (!CommonUtils.isStringEmpty(folderPath)) {
                LogFolderPreference.saveFolderPath(application, folderPath);
            }
            Log.d(TAG, "### folderPath is ... " + folderPath);
            return folderPath;
        }
    }

    public static class LogFolderPreference {
        private static final String PREFERENCE_NAME = "LogRider";
        private static final String PATH_KEY = "KEY_LOG_FOLDER_PATH_V1";

        public static String getSavedFolderPath(Application application) {
            if (application == null) {
                return "";
            }
            SharedPreferences preferences = getPreferences(application);
            return preferences.getString(PATH_KEY, "");
        }

        private static SharedPreferences getPreferences(Application application) {
            return application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }

        public static void saveFolderPath(Application application, String folderPath) {
            if (application == null) {
                return;
            }
            SharedPreferences preferences = getPreferences(application);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PATH_KEY, folderPath);
            // commit writes synchronously, so the path is stored before this returns.
            editor.commit();
        }

    }

}
