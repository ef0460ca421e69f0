package com.navercorp.nelo2.android;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.StringUtils;
import com.navercorp.nelo2.annotation.NeloConf;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NeloLog {
    private static final String TAG = "[NELO2] NeloLog";
    private static final String INSTANCE_NAME_DEFAULT = "NELO_Default";
    private static final String NDK_SUBJECT = "Android NDK Dump";
    private static final String NDK_CATEGORY = "Native";
    private static final NeloLog defaultInstance = new NeloLog();
    private static LogQueue logQueue;
    private static LogSendThread logSendThread;
    private static CrashHandler crashHandler = null;
    private static Nelo2Configuration nelo2Configuration = null;
    private static Application androidApplication = null;
    public static Context androidContext = null;
    private static String crashNeloName = INSTANCE_NAME_DEFAULT;
    private static HashMap<String, NeloLogInstance> neloLoginstanceList = null;
    public static String neloInstallId = "";
    private final Lock initLock = new ReentrantLock();
    private HashMap<String, Boolean> nelo2Enable = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> debug = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatMain = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatRadio = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatEvents = new HashMap<String, Boolean>();
    private HashMap<String, NeloSessionMode> sendInitLog = new HashMap<String, NeloSessionMode>();
    private HashMap<String, Nelo2LogLevel> logLevelFilter = new HashMap<String, Nelo2LogLevel>();
    private HashMap<String, NeloSendMode> neloSendMode = new HashMap<String, NeloSendMode>();
    private CrashReportMode crashReportMode = null;
    private HashMap<String, Integer> neloMaxFileSizeList = new HashMap<String, Integer>();

    /**
     * Returns the stored value for the name, or the default when the map holds no entry or a null
     * entry; a failing lookup is logged and also yields the default.
     */
    private <T> T checkInitValue (Map<String, T> valueMap, String instanceName, T defaultValue) {
        try {
            T value = valueMap.get(instanceName);
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            Log.e(TAG, "[checkInitValue] error occur : " + e.getMessage() + " / default : " + defaultValue);
        }
        return defaultValue;
    }


    /**
     * Shorthand for the default instance name.
     */
    private static boolean checkNeloLogInstance() {
        return checkNeloLogInstance(INSTANCE_NAME_DEFAULT);
    }

    /**
     * True only when an instance is registered under the name; getInstance throws otherwise, and
     * the exception is swallowed into false, so callers use this as a guard before getInstance.
     */
    private static boolean checkNeloLogInstance(String instanceName) {
        try {
            NeloLogInstance instance = getInstance(instanceName);
            if (instance == null) {
                Log.e(TAG, "[Nelo2] Nelo need initialized. ");
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + e.getMessage());
        }

        return false;
    }

    /**
     * clean NeloLog
     */
    public static void cleanNeloLogOption() {
        NeloLog.getNeloInstance().cleanNeloLogOptionInternal();
    }

    /**
     * Drops all stored per-name settings, every registered instance, the crash handler and any
     * queued events, returning the facade to its pre-init state.
     */
    private void cleanNeloLogOptionInternal() {
        nelo2Enable.clear();

        debug.clear();

        enableLogcatMain.clear();
        enableLogcatRadio.clear();
        enableLogcatEvents.clear();
        sendInitLog.clear();
        logLevelFilter.clear();
        neloSendMode.clear();
        crashReportMode = null;
        neloMaxFileSizeList.clear();
        crashNeloName = INSTANCE_NAME_DEFAULT;
        // Throws if no instance list was ever created, since this field is only filled lazily by
        // getInstanceList.
        neloLoginstanceList.clear();
        // Only stops the handler while it is still the thread default handler; otherwise it stays
        // referenced and the next startCrashHandler does nothing.
        stopCrashHandler();

        // Queued events are discarded without sending; throws if the queue was never created by
        // init.
        while (logQueue.size() > 0) {
            logQueue.get();
        }
    }

    /**
     * clear CustomMessage.
     */
    public static void clearCustomMessage() {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().clearCustomMessage();
    }

    /**
     * Clear logcat
     */
    public static boolean clearLogcat() {
        return NeloLog.getNeloInstance().clearLogcatInternal();
    }

    /**
     * Blocks the caller until the background task finishes; interruption or task failure is
     * reported as false.
     */
    private Boolean clearLogcatInternal() {
        try {
            // Calling this on the main thread blocks it while the logcat clear commands are
            // started.
            return new LogCatClearAsyncTask().execute().get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return false;
    }

    /**
     * Clear nelo saved log file
     *
     * @return boolean
     */
    public static boolean clearSavedNeloLogFile() {
        return clearSavedNeloLogFile(true);
    }

    /**
     * crash
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void crash(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().crash(exception, title, logSource, dataFormat);
    }

    /**
     * crashWithInstanceName (with instance name)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void crashWithInstanceName(String instanceName, Throwable exception, String title,
                                             String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).crash(exception, title, logSource, dataFormat);
    }

    /**
     * Send the debug message to web with java.lang.throwable
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void debug(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().debug(exception, title, logSource, dataFormat);
    }

    /**
     * Send the debug message to web with java.lang.throwable (with instance name)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void debugWithInstanceName(String instanceName, Throwable exception, String title, String logSource,
                                             String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).debug(exception, title, logSource, dataFormat);
    }

    /**
     * Send the error message to web with java.lang.throwable
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void error(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().error(exception, title, logSource, dataFormat);
    }

    /**
     * error with throwable(exception). (with instance name)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void errorWithInstanceName(String instanceName, Throwable exception, String title, String logSource,
                                             String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).error(exception, title, logSource, dataFormat);
    }

    /**
     * Send the fatal message to web with java.lang.throwable
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void fatal(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().fatal(exception, title, logSource, dataFormat);
    }

    /**
     * Send the fatal message to web with java.lang.throwable(instanceName)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void fatalWithInstanceName(String instanceName, Throwable exception, String title, String logSource,
                                             String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).fatal(exception, title, logSource, dataFormat);
    }

    /**
     * flush (default instance)
     */
    public static void flush() {
        flush(INSTANCE_NAME_DEFAULT);
    }

    /**
     * Drains the shared queue synchronously through the default instance's transport, including
     * events queued for other instance names.
     */
    private synchronized void flushInternal() {
        try {
            NeloLogInstance localInstance = NeloLog.getInstance();
            if (localInstance != null) {
                if (!localInstance.isInit()) {
                    // Thrown only to be caught below and logged, so an uninitialized instance
                    // makes this a logged no-op.
                    throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
                }
                while (logQueue.size() > 0) {
                    NeloEvent event = logQueue.get();
                    NeloLog.getInstance().getTransport().sendNeloEvent(event);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[flushInternal] : " + e.getMessage());
        }
    }

    /**
     * Sums the stored log size of initialized instances only; registered but uninitialized or null
     * entries add 0.
     */
    public static long getAllNeloSaveLogFileSize() {
        long ret = 0;
        HashMap<String, NeloLogInstance> instanceList = getInstanceList();
        Iterator<Map.Entry<String, NeloLogInstance>> iterator = instanceList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NeloLogInstance> entry = iterator.next();
            String instanceName = entry.getKey();
            NeloLogInstance instance = entry.getValue();

            if (instance == null || !instance.isInit()) {
                continue;
            }

            ret += instance.getFileSize();
        }
        return ret;
    }

    /**
     * get AndroidApplication
     *
     * @return Application
     */
    public static final Application getAndroidApplication() {
        return androidApplication;
    }

    /**
     * getConfig : from NeloConf annotation of the application class
     *
     * @return Nelo2Configuration
     */
    public static Nelo2Configuration getConfig() {
        // Lazily created once; if no application is known yet the config is built without an
        // annotation and then kept even after init supplies one.
        if (nelo2Configuration == null) {
            if (androidApplication == null) {
                Log.i(TAG, "[NeloLog] getConfig : empty nelo2Configuration");
            }
            nelo2Configuration = getNewDefaultConfig(androidApplication);
        }
        return nelo2Configuration;
    }

    /**
     * getter crashHandler
     *
     * @return CrashHandler
     */
    public static CrashHandler getCrashHandler() {
        // Fails loudly instead of returning null so callers cannot miss that init has not run.
        if (crashHandler == null) {
            throw new IllegalStateException("Cannot access crashHandler before NELO2#init");
        }

        return crashHandler;
    }

    /**
     * get CrashInstanceName
     *
     * @return String
     */
    public static String getCrashInstanceName() {
        return crashNeloName;
    }

    /**
     * get CrashMode
     *
     * @return CrashReportMode
     */
    public static CrashReportMode getCrashMode() {
        return NeloLog.getNeloInstance().getCrashModeInternal();
    }

    /**
     * Falls back to the library default when no mode was set explicitly or by init.
     */
    private CrashReportMode getCrashModeInternal() {
        if (crashReportMode != null)
            return crashReportMode;

        return Nelo2Constants.defaultNelo2CrashReportMode;
    }

    /**
     * get Debug
     *
     * @return Boolean
     */
    public static boolean getDebug() {
        return getDebug(INSTANCE_NAME_DEFAULT);
    }

    /**
     * A registered instance is the source of truth; the stored map is consulted only before that
     * instance exists.
     */
    private boolean getDebugInternal(String instanceName, boolean defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getDebug();
        } else {
            if (debug.get(instanceName) != null) {
                return debug.get(instanceName);
            }
        }
        return defaultEnable;
    }

    /**
     * getter EnableSendLogCatEvents
     *
     * @return Boolean
     */
    public static boolean getEnableLogcatEvents() {
        return getEnableLogcatEvents(INSTANCE_NAME_DEFAULT);
    }

    private Boolean getEnableLogcatEventsInternal(String instanceName, boolean defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getEnableLogcatEventsInternal();
        } else {
            if (enableLogcatEvents.get(instanceName) != null) {
                return enableLogcatEvents.get(instanceName);
            }
        }
        return defaultEnable;
    }

    /**
     * getter EnableSendLogCatMain
     *
     * @return Boolean
     */
    public static boolean getEnableLogcatMain() {
        return getEnableLogcatMain(INSTANCE_NAME_DEFAULT);
    }

    private Boolean getEnableLogcatMainInternal(String instanceName, boolean defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getEnableLogcatMainInternal();
        } else {
            if (enableLogcatMain.get(instanceName) != null) {
                return enableLogcatMain.get(instanceName);
            }
        }
        return defaultEnable;
    }

    /**
     * getter EnableSendLogCatRadio
     *
     * @return Boolean
     */
    public static boolean getEnableLogcatRadio() {
        return getEnableLogcatRadio(INSTANCE_NAME_DEFAULT);
    }

    private Boolean getEnableLogcatRadioInternal(String instanceName, boolean defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getEnableLogcatRadioInternal();
        } else {
            if (enableLogcatRadio.get(instanceName) != null) {
                return enableLogcatRadio.get(instanceName);
            }
        }
        return defaultEnable;
    }

    /**
     * Returns null without a context, without a package manager, or when external write permission
     * is not granted.
     */
    @Nullable
    private static String getExternalFilePath() {
        if (androidContext == null) return null;

        // 외장메모리 쓰기권한이 있는지
        PackageManager pm = androidContext.getPackageManager();
        if (pm == null) return null;

        if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, androidContext.getPackageName()) != PackageManager.PERMISSION_GRANTED)
            return null;

        // Throws when external storage is unavailable, because getExternalFilesDir returns null
        // then.
        return androidContext.getExternalFilesDir(null).getPath() + File.separator + "nelo";
    }

    @Nullable
    private static String getFilesDir() {
        return getFilesDir(INSTANCE_NAME_DEFAULT);
    }

    /**
     * getInstance (default)
     *
     * @return NeloLogInstance
     */
    public static NeloLogInstance getInstance() {
        return getInstance(INSTANCE_NAME_DEFAULT);
    }

    /**
     * getInstanceList
     *
     * @return HashMap<String, NeloLogInstance>
     */
    public static HashMap<String, NeloLogInstance> getInstanceList() {
        // Lazy creation, so every path that goes through this getter sees a non-null map.
        if (neloLoginstanceList == null)
            neloLoginstanceList = new HashMap<String, NeloLogInstance>();
        return neloLoginstanceList;
    }

    /**
     * get InstanceWithNull (can null)
     *
     * @return NeloLogInstance
     */
    public static NeloLogInstance getInstanceWithNull() {
        return getInstanceWithNull(INSTANCE_NAME_DEFAULT);
    }

    /**
     * get LogLevelFilter
     *
     * @return Nelo2LogLevel
     */
    public static Nelo2LogLevel getLogLevelFilter() {
        return getLogLevelFilter(INSTANCE_NAME_DEFAULT);
    }

    private Nelo2LogLevel getLogLevelFilterInternal(String instanceName, Nelo2LogLevel defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getLogLevelFilter();
        } else {
            if (logLevelFilter.get(instanceName) != null) {
                return logLevelFilter.get(instanceName);
            }
        }
        return defaultEnable;
    }

    /**
     * getLogQueue
     *
     * @return LogQueue
     */
    public static LogQueue getLogQueue() {
        return logQueue;
    }

    /**
     * getLogSendThread
     *
     * @return LogSendThread
     */
    public static LogSendThread getLogSendThread() {
        return logSendThread;
    }

    /**
     * get LogSource
     *
     * @return String
     */
    public static String getLogSource() {
        return getLogSource(INSTANCE_NAME_DEFAULT);
    }

    /**
     * get LogType
     *
     * @return String
     */
    public static String getLogType() {
        return getLogType(INSTANCE_NAME_DEFAULT);
    }

    /**
     * get MaxFileSize
     *
     * @return int
     */
    public static int getMaxFileSize() {
        return getMaxFileSize(INSTANCE_NAME_DEFAULT);
    }

    /**
     * Same lookup order as the other getters: live instance, then stored value, then 1024 * 1024
     * bytes, that is 1 MiB.
     */
    private int getMaxFileSizeInternal(String instanceName) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getMaxFileSize();
        } else if (neloMaxFileSizeList.get(instanceName) != null) {
            return neloMaxFileSizeList.get(instanceName);
        }
        return 1024 * 1024;
    }

    /**
     * getNeloEnable
     *
     * @return boolean
     */
    public static boolean getNeloEnable() {
        return getNeloEnable(INSTANCE_NAME_DEFAULT);
    }

    private boolean getNeloEnableInternal(String instanceName, boolean defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getNeloEnable();
        } else if (nelo2Enable.get(instanceName) != null) {
            return nelo2Enable.get(instanceName);
        }
        return defaultEnable;
    }

    /**
     * getNeloInstallId
     *
     * @return String
     */
    public static String getNeloInstallId() {
        // Only non-empty ids count as set; the empty default means init has not supplied one.
        if (StringUtils.isNotEmpty(neloInstallId))
            return neloInstallId;
        Log.e(TAG, "[NeloLog] neloInstallID is null. It need to NeloLog.init(). ");
        return "";
    }

    /**
     * getter NeloLog Instance
     *
     * @return NeloLog
     */
    public static NeloLog getNeloInstance() {
        return defaultInstance;
    }

    /**
     * get nelo save log File Size
     *
     * @return long
     */
    public static long getNeloSaveLogFileSize() {
        return getNeloSaveLogFileSize(INSTANCE_NAME_DEFAULT);
    }

    /**
     * get getNeloSendMode
     *
     * @return NeloSendMode
     */
    public static NeloSendMode getNeloSendMode() {
        return getNeloSendMode(INSTANCE_NAME_DEFAULT);
    }

    private NeloSendMode getNeloSendModeInternal(String instanceName, NeloSendMode defaultTest) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getNeloSendMode();
        } else if (neloSendMode.get(instanceName) != null) {
            return neloSendMode.get(instanceName);
        }
        return defaultTest;
    }

    /**
     * Without an application the configuration is built from a null annotation.
     */
    public static Nelo2Configuration getNewDefaultConfig(Application app) {
        if (app != null) {
            NeloConf neloConf = app.getClass().getAnnotation(NeloConf.class);
            return new Nelo2Configuration(neloConf);
        }
        return new Nelo2Configuration(null);
    }

    /**
     * get ProjectName
     *
     * @return String
     */
    public static String getProjectName() {
        return getProjectName(INSTANCE_NAME_DEFAULT);
    }

    /**
     * getProjectVersion
     *
     * @return String
     */
    public static String getProjectVersion() {
        return getProjectVersion(INSTANCE_NAME_DEFAULT);
    }

    /**
     * getSendInitLog
     *
     * @return NeloSessionMode
     */
    public static NeloSessionMode getSendInitLog() {
        return getSendInitLog(INSTANCE_NAME_DEFAULT);
    }

    private NeloSessionMode getSendInitLogInternal(String instanceName, NeloSessionMode defaultEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            return localInstance.getSendInitLog();
        } else if (sendInitLog.get(instanceName) != null) {
            return sendInitLog.get(instanceName);
        }
        return defaultEnable;
    }

    /**
     * get SessionID
     *
     * @return String
     */
    public static String getSessionID() {
        if (!checkNeloLogInstance()) {
            return "";
        }
        return NeloLog.getInstance().getSessionID();
    }

    /**
     * getTransport
     *
     * @return Transport
     */
    public static Transport getTransport() {
        return getTransport(INSTANCE_NAME_DEFAULT);
    }

    /**
     * Send the info message to web with java.lang.throwable
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void info(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().info(exception, title, logSource, dataFormat);
    }

    /**
     * throwable(exception) and info. (with instance name)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void infoWithInstanceName(String instanceName, Throwable exception, String title, String logSource,
                                            String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).info(exception, title, logSource, dataFormat);
    }

    /**
     * init (default instance)
     *
     * @param application     Application
     * @param collectorUrl    String
     * @param protocolFactory protocolFactory
     * @param projectName     String
     * @param projectVersion  String
     * @param logSource             String
     *
     * @return boolean
     */
    public static boolean init(Application application, String collectorUrl, ProtocolFactory protocolFactory,
                               String projectName, String projectVersion, String logSource) {
        return NeloLog.getNeloInstance().initInternal(INSTANCE_NAME_DEFAULT, application, collectorUrl,
                protocolFactory, projectName, projectVersion, logSource);
    }

    private boolean initInternal(String instanceName, Application application, String collectorUrl,
                                 ProtocolFactory protocolFactory,
                                 String projectName, String projectVersion, String logSource) {
        initLock.lock();
        boolean result = true;

        try {
            NeloLogInstance localInstance = getInstanceList().get(instanceName);
            if (localInstance != null && localInstance.isInit()) {
                Log.w(TAG, "[NeloLog] Already NeloLog inited");
            } else {
                // An existing uninitialized instance is discarded and rebuilt; an initialized one
                // is reused, so a second init only refreshes the shared context and settings
                // below.
                getInstanceList().remove(instanceName);
                localInstance = new NeloLogInstance();

                // The debug flag is read before the new instance is registered, because once it is
                // in the list getDebug would ask the fresh instance instead of the stored per-name
                // value; setDebug then copies it back onto the new instance.
                boolean debug = getDebug(instanceName);
                getInstanceList().put(instanceName, localInstance);
                setDebug(instanceName, debug);
            }

            NeloLog.androidApplication = application;
            // Uses the field just assigned, so a null application throws here, is caught below and
            // makes init return false.
            NeloLog.androidContext = androidApplication.getApplicationContext();
            // The queue and send thread are process-wide singletons shared by every instance name;
            // only the first init creates them, and later inits with other debug settings do not
            // change them.
            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug(instanceName));
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug(instanceName));
                logSendThread.start();
            }

            // Does nothing if a crash handler already exists, so the first initialized instance
            // name owns crash reporting until the handler is stopped.
            startCrashHandler(androidApplication, getCrashMode(), instanceName);

            // Every setting falls back to a constant default unless a value was stored for this
            // name through a setter before init.
            localInstance.setDebug(checkInitValue(debug, instanceName, Nelo2Constants.defaultNelo2Debug));
            localInstance.setNeloEnable(checkInitValue(nelo2Enable, instanceName,
                    Nelo2Constants.defaultNelo2Enable));
            localInstance.setSendInitLog(checkInitValue(sendInitLog, instanceName,
                    Nelo2Constants.defaultNelo2SendInitLog));
            localInstance.setNeloSendMode(checkInitValue(neloSendMode, instanceName,
                    Nelo2Constants.defaultNelo2SendMode));
            localInstance.setMaxFileSize(checkInitValue(neloMaxFileSizeList, instanceName,
                    1024 * 1024));
            localInstance.setLogLevelFilter(checkInitValue(logLevelFilter, instanceName,
                    Nelo2Constants.defaultLogLevelFilter));
            localInstance.setEnableLogcatMain(checkInitValue(enableLogcatMain, instanceName,
                    Nelo2Constants.defaultNelo2EnableLogcat));
            localInstance.setEnableLogcatRadio(checkInitValue(enableLogcatRadio, instanceName,
                    Nelo2Constants.defaultNelo2EnableLogcat));
            localInstance.setEnableLogcatEvents(checkInitValue(enableLogcatEvents, instanceName,
                    Nelo2Constants.defaultNelo2EnableLogcat));

            // An early return inside try still runs the finally block, so the lock is released on
            // this path too.
            if (!localInstance.init(instanceName, application, collectorUrl, protocolFactory, projectName,
                    projectVersion, logSource)) {
                return false;
            }

            // Reads type and source through the static getters, which look up the instance just
            // registered, so this re-applies the instance's own values after init.
            localInstance.setLogType(getLogType(instanceName));
            localInstance.setLogSource(getLogSource(instanceName));

        } catch (Exception e) {
            Log.e(TAG, "[Init] error occur : " + e.getMessage());
            result = false;
        } finally {
            initLock.unlock();
        }

        return result;
    }

    /**
     * init other instance name
     *
     * @param instanceName    String
     * @param application     Application
     * @param collectorUrl    String
     * @param protocolFactory protocolFactory
     * @param projectName     String
     * @param projectVersion  String
     * @param logSource             String
     *
     * @return boolean
     */
    public static boolean initWithInstanceName(String instanceName, Application application, String collectorUrl,
                                               ProtocolFactory protocolFactory, String projectName,
                                               String projectVersion, String logSource) {

        return NeloLog.getNeloInstance().initInternal(instanceName, application, collectorUrl,
                protocolFactory, projectName, projectVersion, logSource);

    }

    public static boolean isInit() {
        if (!checkNeloLogInstance()) {
            return false;
        }
        return NeloLog.getInstance().isInit();
    }

    /**
     * add custom message.
     *
     * @param key   String
     * @param value String
     */
    public static void putCustomMessage(String key, String value) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().putCustomMessage(key, value);
    }

    /**
     * remove custom message
     *
     * @param key String
     */
    public static void removeCustomMessage(String key) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().removeCustomMessage(key);
    }

    /**
     * Send NDK dump to Web
     *
     * @param title            String
     * @param subject          String
     * @param category         String
     * @param dumpPath         String
     * @param isDeleteAfterSend boolean
     * @param callback          NeloSendNDKDumpCallback
     */
    public static void sendAndroidNDKDump(String title, String subject, String category, String dumpPath,
                                          boolean isDeleteAfterSend, NeloSendNDKDumpCallback callback) {
        // A missing path or a directory is only logged; no callback is invoked on these paths.
        File file = new File(dumpPath);
        if (!file.exists()) {
            Log.e(TAG, "[NeloLog] NDK Dump file not exist : " + dumpPath);
            return;

        }
        if (file.isFile()) {
            sendAndroidNDKDump(title, subject, category, file, isDeleteAfterSend, callback);
        } else {
            Log.e(TAG, "[NeloLog] NDK Dump file path exist  but it's not a file : " + dumpPath);
        }
    }

    /**
     * send logcat to web.
     *
     * @param heading Strings
     * @param title   Strings
     * @param logSource     Strings
     */
    public static void sendLogcat(String heading, String title, String logSource) {
        // Silently does nothing without a default instance, unlike the named overload which logs
        // first.
        NeloLogInstance localInstance = NeloLog.getInstanceWithNull();
        if (localInstance == null) {
            return;
        }
        localInstance.sendLogcat(heading, title, logSource);
    }

    /**
     * send logcat to web.(with instance name)
     *
     * @param instanceName Strings
     * @param heading      Strings
     * @param title        Strings
     * @param logSource          Strings
     */
    public static void sendLogcatWithInstanceName(String instanceName, String heading, String title,
                                                  String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).sendLogcat(heading, title, logSource);
    }

    /**
     * setConfig
     *
     * @param nelo2Configuration Nelo2Configuration
     */
    public static void setConfig(Nelo2Configuration nelo2Configuration) {
        NeloLog.nelo2Configuration = nelo2Configuration;
    }

    /**
     * setCrashInstanceName
     *
     * @param name String
     */
    public static void setCrashInstanceName(String name) {
        crashNeloName = name;
    }

    /**
     * setCrashMode
     *
     * @param mode CrashReportMode
     */
    public static void setCrashMode(CrashReportMode mode) {
        NeloLog.getNeloInstance().setCrashModeInternal(mode);
    }

    /**
     * The handler is stopped first because startCrashHandler refuses to replace an existing one;
     * if stopping fails the old handler stays and the new mode is only stored.
     */
    private void setCrashModeInternal(CrashReportMode mode) {
        stopCrashHandler();
        crashReportMode = mode;
        // Always restarts for the default instance, even if crash reporting was started for
        // another name.
        startCrashHandler(androidApplication, mode, INSTANCE_NAME_DEFAULT);
    }

    /**
     * setDebug
     *
     * @param debug boolean
     */
    public static void setDebug(boolean debug) {
        setDebug(INSTANCE_NAME_DEFAULT, debug);
    }

    /**
     * Stored in the map as well so the value survives until an instance with this name is
     * initialized.
     */
    private void setDebugInternal(String instanceName, boolean debug) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setDebug(debug);
        }
        this.debug.put(instanceName, debug);
    }

    /**
     * set sendLog events
     *
     * @param value boolean
     */
    public static void setEnableLogcatEvents(boolean value) {
        setEnableLogcatEvents(INSTANCE_NAME_DEFAULT, value);
    }

    /**
     * The logcat flags are pushed to the transport as well, since the transport keeps its own copy
     * once created.
     */
    private void setEnableLogcatEventsInternal(String instanceName, boolean isEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setEnableLogcatEvents(isEnable);
            Transport localTransport = localInstance.getTransport();
            if (localTransport != null) {
                localTransport.setEnableLogcatEvents(isEnable);
            }
        }
        enableLogcatEvents.put(instanceName, isEnable);
    }

    /**
     * set sendLog Main
     *
     * @param value boolean
     */
    public static void setEnableLogcatMain(boolean value) {
        setEnableLogcatMain(INSTANCE_NAME_DEFAULT, value);
    }

    private void setEnableLogcatMainInternal(String instanceName, boolean isEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setEnableLogcatMain(isEnable);
            Transport localTransport = localInstance.getTransport();
            if (localTransport != null) {
                localTransport.setEnableLogcatMain(isEnable);
            }
        }
        enableLogcatMain.put(instanceName, isEnable);
    }

    /**
     * set sendLog Radio
     *
     * @param value boolean
     */
    public static void setEnableLogcatRadio(boolean value) {
        setEnableLogcatRadio(INSTANCE_NAME_DEFAULT, value);
    }

    private void setEnableLogcatRadioInternal(String instanceName, boolean isEnable) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setEnableLogcatRadio(isEnable);
            Transport localTransport = localInstance.getTransport();
            if (localTransport != null) {
                localTransport.setEnableLogcatRadio(isEnable);
            }
        }
        enableLogcatRadio.put(instanceName, isEnable);
    }

    /**
     * set LogLevelFilter
     *
     * @param value Nelo2LogLevel
     */
    public static void setLogLevelFilter(Nelo2LogLevel value) {
        setLogLevelFilter(INSTANCE_NAME_DEFAULT, value);
    }

    private void setLogLevelFilterInternal(String instanceName, Nelo2LogLevel value) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setLogLevelFilter(value);
        }
        logLevelFilter.put(instanceName, value);
    }

    /**
     * set LogSource
     *
     * @param logSource String
     */
    public static void setLogSource(String logSource) {
        setLogSource(INSTANCE_NAME_DEFAULT, logSource);
    }

    /**
     * set LogType
     *
     * @param type String
     */
    public static void setLogType(String type) {
        setLogType(INSTANCE_NAME_DEFAULT, type);
    }

    /**
     * maxFileSize
     *
     * @param maxFileSize int
     */
    public static void setMaxFileSize(int maxFileSize) {
        setMaxFileSize(INSTANCE_NAME_DEFAULT, maxFileSize);
    }

    private void setMaxFileSizeInternal(String instanceName, int maxFileSize) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setMaxFileSize(maxFileSize);
        }
        neloMaxFileSizeList.put(instanceName, maxFileSize);
    }

    /**
     * setNeloCrashCallback
     *
     * @param callback NeloCrashCallback
     */
    public static void setNeloCrashCallback(NeloCrashCallback callback) {
        if (crashHandler == null) {
            Log.e(TAG, "[NeloLog] crashHandler is null. It need to NeloLog.init().");
            return;
        }
        crashHandler.setNeloCrashCallback(callback);
    }

    /**
     * set Nelo Enable
     *
     * @param value boolean
     */
    public static void setNeloEnable(boolean value) {
        setNeloEnable(INSTANCE_NAME_DEFAULT, value);
    }

    private void setNeloEnableInternal(String instanceName, boolean value) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setNeloEnable(value);
        }
        nelo2Enable.put(instanceName, value);
    }

    /**
     * setNeloSendMode
     *
     * @param mode NeloSendMode
     */
    public static void setNeloSendMode(NeloSendMode mode) {
        setNeloSendMode(INSTANCE_NAME_DEFAULT, mode);
    }

    private void setNeloSendModeInternal(String instanceName, NeloSendMode value) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setNeloSendMode(value);
        }
        neloSendMode.put(instanceName, value);
    }

    /**
     * set send log with init mode option.
     *
     * @param value NeloSessionMode
     */
    public static void setSendInitLog(NeloSessionMode value) {
        setSendInitLog(INSTANCE_NAME_DEFAULT, value);
    }

    private void setSendInitLogInternal(String instanceName, NeloSessionMode value) {
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);
        if (localInstance != null) {
            localInstance.setSendInitLog(value);
        }
        sendInitLog.put(instanceName, value);
    }

    /**
     * set UserID
     *
     * @param id String
     */
    public static void setUserID(String id) {
        if (!checkNeloLogInstance()) {
            return;
        }

        NeloLog.getInstance().setUserID(id);
    }

    /**
     * Returns false and keeps the handler when something else has since become the default
     * uncaught exception handler.
     */
    private boolean stopCrashHandler() {
        if (crashHandler == null) {
            return false;
        }
        if (crashHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            return false;
        }
        if (!crashHandler.stopCrashHandler()) {
            return false;
        }
        crashHandler = null;
        return true;
    }

    /**
     * throwable(exception) and warning.
     *
     * @param exception  Throwable
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void warn(Throwable exception, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().warn(exception, title, logSource, dataFormat);
    }

    /**
     * throwable(exception) and warn. (with instance name)
     *
     * @param instanceName String
     * @param exception    Throwable
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void warnWithInstanceName(String instanceName, Throwable exception, String title, String logSource,
                                            String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).warn(exception, title, logSource, dataFormat);
    }

    /**
     * setter LogQueue
     *
     * @param logQueue LogQueue
     */
    public void setLogQueue(LogQueue logQueue) {
        NeloLog.logQueue = logQueue;
    }

    /**
     * startCrashHandler
     *
     * @param androidApplication Application
     * @param crashMode          CrashReportMode
     * @param instanceName       String
     *
     * @return boolean
     */
    public boolean startCrashHandler(Application androidApplication, CrashReportMode crashMode, String instanceName) {
        // At most one crash handler exists in the process; later calls for other names are
        // ignored.
        if (crashHandler != null) {
            Log.w(TAG, "[startCrashHandler] crashHandler already inited.");
            return false;
        }
        Thread.UncaughtExceptionHandler exHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Another CrashHandler already installed as the default, such as one built outside this
        // field, is also left alone.
        if (exHandler instanceof CrashHandler) {
            return false;
        }
        crashHandler = new CrashHandler(androidApplication, crashMode, instanceName, getDebug(instanceName));
        return true;
    }

    /**
     * Removes saved log directories that belong to no registered instance; with handlingOldFile
     * their pending logs are sent first.
     */
    public static boolean clearSavedNeloLogFile(boolean handlingOldFile) {
        HashSet<String> exclude = new HashSet<String>();
        try {

            HashMap<String, NeloLogInstance> instances = getInstanceList();
            Iterator<Map.Entry<String, NeloLogInstance>> iterator = instances.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NeloLogInstance> entry = iterator.next();
                NeloLogInstance instance = entry.getValue();
                // Directories of registered instances are excluded by hashed id so their live
                // files are never deleted.
                if (instance.getFileHandler() != null)
                    exclude.add(instance.getFileHandler().getHashedID());
            }

            // Resolves the base directory of the default instance.
            String fileDir = getFilesDir();
            if (fileDir == null) return false;

            File dir = new File(fileDir + File.separator + "nelolog");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });

            boolean result = true;
            if (files != null) {
                for (File file : files) {
                    try {
                        String dirname = file.getAbsolutePath();
                        String hashID = JSONLogFilesHandler.getHashedIDFromPath(dirname);

                        // check hashed id is exist in instance list. (active list)
                        if (exclude.contains(hashID)) continue;

                        if (handlingOldFile) {
                            //try to send log...
                            JSONLogFilesHandler logHandler = new JSONLogFilesHandler(dirname);
                            logHandler.checkExistingLog(true, null);
                        }

                        // remove all files.
                        File[] files1 = file.listFiles();
                        if (files1 != null) {
                            // More than one entry left after the resend attempt is treated as a
                            // failed send; the directory is reported as not cleaned.
                            if (files1.length > 1 && handlingOldFile) {
                                Log.e(TAG, "[NELOLOG] fail to delete log dir, not clean. / dirname : " + dirname);
                                result = false;
                            } else {
                                for (File f : files1) {
                                    f.delete();
                                }

                                if (!file.delete()) {
                                    Log.w(TAG, "[NELOLOG] fail to delete log dir : " + dirname);
                                    result = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur delete file : " + e.getMessage());
                        result = false;
                    } finally {
                        // Runs on every path; a directory deletion fails while it still holds
                        // files, so a directory that kept leftover files survives.
                        try {
                            file.delete();
                        } catch (Exception e) {
                            result = false;
                        }

                    }
                }
            }

            return result;
        } catch (Exception e) {
            Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur : " + e.getMessage());
        }
        return false;
    }

    /**
     * flush (instanceName)
     *
     * @param instanceName String
     */
    public static void flush(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).flush();
    }

    private static boolean getDebug(String instanceName, boolean defaultEnable) {
        try {
            return NeloLog.getNeloInstance().getDebugInternal(instanceName, defaultEnable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    public static boolean getEnableLogcatEvents(String instanceName, boolean enable) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatEventsInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatMain(String instanceName, boolean enable) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatMainInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatRadio(String instanceName, boolean enable) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatRadioInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    /**
     * Falls back to the device data directory when the instance is not registered, and to the
     * external path only when the lookup throws.
     */
    @Nullable
    public static String getFilesDir(String instanceName) {
        try {
            if (checkNeloLogInstance(instanceName)) {
                return NeloLog.getInstance(instanceName).getFilesDir();
            }

            return Environment.getDataDirectory().getAbsolutePath();
        } catch (Exception e) {
            return getExternalFilePath();
        }
    }

    /**
     * Never returns null: a missing name ends in a RuntimeException.
     */
    public static NeloLogInstance getInstance(String instanceName) {
        NeloLogInstance result = null;
        try {
            HashMap<String, NeloLogInstance> instanceList = getInstanceList();
            result = instanceList.get(instanceName);
            if (result != null)
                return result;
        } catch (Exception e) {
            Log.e(TAG, "[NELO2 > getInstance] Nelo need initialized ", e);
        }

        throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
    }

    /**
     * Null-returning variant for callers that treat "not registered" as a normal state.
     */
    public static NeloLogInstance getInstanceWithNull(String instanceName) {
        HashMap<String, NeloLogInstance> instanceList = getInstanceList();
        return instanceList.get(instanceName);
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getLogLevelFilterInternal(instanceName, Nelo2Constants.defaultLogLevelFilter);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    public static String getLogSource(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return "";
        }
        return NeloLog.getInstance(instanceName).getLogSource();
    }

    public static String getLogType(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return "";
        }
        return NeloLog.getInstance(instanceName).getLogType();
    }

    public static int getMaxFileSize(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getMaxFileSizeInternal(instanceName);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getMaxFileSize > error occur : " + e.getMessage());
        }
        return 1024 * 1024;
    }

    public static boolean getNeloEnable(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getNeloEnableInternal(instanceName, Nelo2Constants.defaultNelo2Enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2Enable;
    }

    public static long getNeloSaveLogFileSize(String instanceName) {
        long ret = 0;
        NeloLogInstance instance = getInstanceWithNull(instanceName);
        if (instance == null || !instance.isInit()) {
            return ret;
        }

        ret += instance.getFileSize();
        return ret;
    }

    public static NeloSendMode getNeloSendMode(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getNeloSendModeInternal(instanceName, Nelo2Constants.defaultNelo2SendMode);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    public static String getProjectName(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return "";
        }
        return NeloLog.getInstance(instanceName).getProjectName();
    }

    public static String getProjectVersion(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            // Without an instance the version reported is "1.0", not an empty string like the
            // other string getters.
            return "1.0";
        }
        return NeloLog.getInstance(instanceName).getProjectVersion();
    }

    public static NeloSessionMode getSendInitLog(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getSendInitLogInternal(instanceName, Nelo2Constants.defaultNelo2SendInitLog);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    public static String getSessionID(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return "";
        }
        return NeloLog.getInstance(instanceName).getSessionID();
    }

    public static Transport getTransport(String instanceName) {
        try {
            if (!checkNeloLogInstance(instanceName)) {
                return null;
            }
            return NeloLog.getInstance(instanceName).getTransport();
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + e.getMessage());
            return null;
        }
    }

    public static boolean init(Application application, String collectorUrl, ProtocolFactory protocolFactory,
                               String projectName, String projectVersion) {
        return NeloLog.getNeloInstance().initInternal(INSTANCE_NAME_DEFAULT, application, collectorUrl,
                protocolFactory, projectName, projectVersion, "");
    }

    public static boolean initWithInstanceName(String instanceName, Application application,
                                               String collectorUrl, ProtocolFactory protocolFactory, String projectName,
                                               String projectVersion) {
        return NeloLog.getNeloInstance().initInternal(instanceName, application, collectorUrl,
                protocolFactory, projectName, projectVersion, "");
    }

    /**
     * Unlike the no-argument isInit, this checks without logging an error when the name is
     * missing.
     */
    public static boolean isInit(String instanceName) {
        HashMap<String, NeloLogInstance> instances = getInstanceList();
        NeloLogInstance instance = instances.get(instanceName);
        return instance != null && instance.isInit();
    }

    public static void sendAndroidNDKDump(String title, File dumpFile, boolean deleteAfterSend,
                                          NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(INSTANCE_NAME_DEFAULT, title, NDK_SUBJECT, NDK_CATEGORY, dumpFile, deleteAfterSend, callback);
    }

    public static void setDebug(String instanceName, boolean debug) {
        try {
            NeloLog.getNeloInstance().setDebugInternal(instanceName, debug);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setDebug > error occur : " + e.getMessage());
        }
    }

    public static void setEnableLogcatEvents(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatEventsInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
        }
    }

    public static void setEnableLogcatMain(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatMainInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
        }
    }

    public static void setEnableLogcatRadio(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatRadioInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
        }
    }

    public static void setLogLevelFilter(String instanceName, Nelo2LogLevel logLevelFilter) {
        try {
            NeloLog.getNeloInstance().setLogLevelFilterInternal(instanceName, logLevelFilter);

        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setLogLevelFilter > error occur : " + e.getMessage());
        }
    }

    public static void setLogSource(String instanceName, String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).setLogSource(logSource);
    }

    public static void setLogType(String instanceName, String type) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).setLogType(type);
    }

    public static void setMaxFileSize(String instanceName, int maxFileSize) {
        try {
            NeloLog.getNeloInstance().setMaxFileSizeInternal(instanceName, maxFileSize);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setMaxFileSize > error occur : " + e.getMessage());
        }
    }

    public static void setNeloEnable(String instanceName, boolean value) {
        try {
            NeloLog.getNeloInstance().setNeloEnableInternal(instanceName, value);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setNeloEnable > error occur : " + e.getMessage());
        }
    }

    public static void setNeloSendMode(String instanceName, NeloSendMode value) {
        try {
            NeloLog.getNeloInstance().setNeloSendModeInternal(instanceName, value);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setNeloSendMode > error occur : " + e.getMessage());
        }
    }

    public static void setSendInitLog(String instanceName, NeloSessionMode value) {
        try {
            NeloLog.getNeloInstance().setSendInitLogInternal(instanceName, value);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setSendInitLog > error occur : " + e.getMessage());
        }
    }

    public static void clearCustomMessage(String instanceName) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).clearCustomMessage();
    }

    public static void crash(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().crash(exception, title, logSource);
    }

    public static void crashWithInstanceName(String instanceName, Throwable exception, String title,
                                             String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).crash(exception, title, logSource);
    }

    public static void debug(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().debug(exception, title, logSource);
    }

    public static void debugWithInstanceName(String instanceName, Throwable exception, String title,
                                             String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).debug(exception, title, logSource);
    }

    public static void error(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().error(exception, title, logSource);
    }

    public static void errorWithInstanceName(String instanceName, Throwable exception, String title,
                                             String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).error(exception, title, logSource);
    }

    public static void fatal(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().fatal(exception, title, logSource);
    }

    public static void fatalWithInstanceName(String instanceName, Throwable exception, String title,
                                             String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).fatal(exception, title, logSource);
    }

    public static void info(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().info(exception, title, logSource);
    }

    public static void infoWithInstanceName(String instanceName, Throwable exception, String title,
                                            String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).info(exception, title, logSource);
    }

    public static boolean init(Application application) {
        return NeloLog.getNeloInstance().initInternal(application);
    }

    public static void putCustomMessage(String instanceName, String key, String value) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).putCustomMessage(key, value);
    }

    public static void removeCustomMessage(String instanceName, String key) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).removeCustomMessage(key);
    }

    public static void sendAndroidNDKDump(String title, String dumpPath, boolean deleteAfterSend,
                                          NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(INSTANCE_NAME_DEFAULT, title, NDK_SUBJECT, NDK_CATEGORY, dumpPath, deleteAfterSend, callback);
    }

    public static void sendLogcat(String heading, String title) {
        sendLogcat(heading, title, null);
    }

    public static void sendLogcatWithInstanceName(String instanceName, String heading, String title) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).sendLogcat(heading, title, null);
    }

    public static void setUserID(String instanceName, String id) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).setUserID(id);
    }

    public static void warn(Throwable exception, String title, String logSource) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().warn(exception, title, logSource);
    }

    public static void warnWithInstanceName(String instanceName, Throwable exception, String title,
                                            String logSource) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).warn(exception, title, logSource);
    }
    public static void sendAndroidNDKDump(String title, String logSource, String category, File dumpFile, boolean deleteAfterSend, NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(INSTANCE_NAME_DEFAULT, title, logSource, category, dumpFile, deleteAfterSend, callback);
    }

    /**
     * throwable(exception) and fatal.
     *
     * @param neloBrokenInfo BrokenInfo
     * @param title          String
     * @param logSource      String
     * @param dataFormat     String
     * @param dataJSON       String
     */
    public static void crash(BrokenInfo neloBrokenInfo, String title, String logSource, String dataFormat, String dataJSON) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().crash(neloBrokenInfo, title, logSource, dataFormat, dataJSON);
    }

    /**
     * throwable(exception) and fatal. (with instance name)
     *
     * @param instanceName   String
     * @param neloBrokenInfo BrokenInfo
     * @param title          String
     * @param logSource      String
     * @param dataFormat     String
     * @param dataJSON       String
     */
    public static void crashWithInstanceName(String instanceName, BrokenInfo neloBrokenInfo, String title, String logSource,
                                             String dataFormat, String dataJSON) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).crash(neloBrokenInfo, title, logSource, dataFormat, dataJSON);

    }

    /**
     * Send the debug message to web
     *
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void debug(String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().debug(title, logSource, dataFormat);
    }

    /**
     * Send the debug message to web (with instance name)
     *
     * @param instanceName String
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void debugWithInstanceName(String instanceName, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).debug(title, logSource, dataFormat);
    }

    /**
     * Send the error message to web
     *
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void error(String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().error(title, logSource, dataFormat);
    }

    /**
     * Send the error message to web (with instance name)
     *
     * @param instanceName String
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void errorWithInstanceName(String instanceName, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).error(title, logSource, dataFormat);
    }

    /**
     * Send the fatal message to web
     *
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void fatal(String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().fatal(title, logSource, dataFormat);
    }

    /**
     * Send the fatal message to web (with instance name)
     *
     * @param instanceName String
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void fatalWithInstanceName(String instanceName, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).fatal(title, logSource, dataFormat);
    }

    public static boolean getDebug(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getDebugInternal(instanceName, Nelo2Constants.defaultNelo2Debug);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    public static boolean getEnableLogcatEvents(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatEventsInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatMain(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatMainInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatRadio(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatRadioInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName, Nelo2LogLevel defaultLevel) {
        try {
            return NeloLog.getNeloInstance().getLogLevelFilterInternal(instanceName, defaultLevel);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    private static boolean getNeloEnable(String instanceName, boolean defaultEnable) {
        try {
            return NeloLog.getNeloInstance().getNeloEnableInternal(instanceName, defaultEnable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2Enable;
    }

    public static NeloSendMode getNeloSendMode(String instanceName, NeloSendMode defaultMode) {
        try {
            return NeloLog.getNeloInstance().getNeloSendModeInternal(instanceName, defaultMode);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    private static NeloSessionMode getSendInitLog(String instanceName, NeloSessionMode defaultMode) {
        try {
            return NeloLog.getNeloInstance().getSendInitLogInternal(instanceName, defaultMode);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + e.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    /**
     * Send the info message to web
     *
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void info(String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().info(title, logSource, dataFormat);
    }

    /**
     * Send the info message to web (with instance name)
     *
     * @param instanceName String
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void infoWithInstanceName(String instanceName, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).info(title, logSource, dataFormat);
    }

    public static void sendAndroidNDKDump(String instanceName, String title, String dumpPath, boolean deleteAfterSend,
                                          NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(instanceName, title, NDK_SUBJECT, NDK_CATEGORY, dumpPath, deleteAfterSend, callback);
    }

    /**
     * Send the warn message to web
     *
     * @param title      String
     * @param logSource  String
     * @param dataFormat String
     */
    public static void warn(String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance()) {
            return;
        }
        NeloLog.getInstance().warn(title, logSource, dataFormat);
    }

    /**
     * Send the warn message to web (with instance name)
     *
     * @param instanceName String
     * @param title        String
     * @param logSource    String
     * @param dataFormat   String
     */
    public static void warnWithInstanceName(String instanceName, String title, String logSource, String dataFormat) {
        if (!checkNeloLogInstance(instanceName)) {
            return;
        }
        NeloLog.getInstance(instanceName).warn(title, logSource, dataFormat);
    }

    public static void sendAndroidNDKDump(String instanceName, String title, File dumpFile, boolean deleteAfterSend,
                                          NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(instanceName, title, NDK_SUBJECT, NDK_CATEGORY, dumpFile, deleteAfterSend, callback);
    }

    public static void debug(String title, String logSource) {
        if (!checkNeloLogInstance()) return;
        NeloLog.getInstance().debug(title, logSource);
    }

    public static void debugWithInstanceName(String instanceName, String title, String logSource) {
        if (!checkNeloLogInstance(instanceName)) return;
        NeloLog.getInstance(instanceName).debug(title, logSource);
    }

    public static void error(String title, String logSource) {
        if (!checkNeloLogInstance()) return;
        NeloLog.getInstance().error(title, logSource);
    }

    public static void errorWithInstanceName(String instanceName, String title, String logSource) {
        if (!checkNeloLogInstance(instanceName)) return;
        NeloLog.getInstance(instanceName).error(title, logSource);
    }

    public static void fatal(String title, String logSource) {
        if (!checkNeloLogInstance()) return;
        NeloLog.getInstance().fatal(title, logSource);
    }

    public static void fatalWithInstanceName(String instanceName, String title, String logSource) {
        if (!checkNeloLogInstance(instanceName)) return;
        NeloLog.getInstance(instanceName).fatal(title, logSource);
    }

    public static void info(String title, String logSource) {
        if (!checkNeloLogInstance()) return;
        NeloLog.getInstance().info(title, logSource);
    }

    public static void infoWithInstanceName(String instanceName, String title, String logSource) {
        if (!checkNeloLogInstance(instanceName)) return;
        NeloLog.getInstance(instanceName).info(title, logSource);
    }

    /**
     * Send NDK dump to Web
     *
     * @param instanceName      String
     * @param title             String
     * @param logSource         String
     * @param category          String
     * @param dumpPath          String
     * @param isDeleteAfterSend boolean
     * @param callback          NeloSendNDKDumpCallback
     */
    public static void sendAndroidNDKDump(String instanceName, String title, String logSource, String category,
                                          String dumpPath, boolean isDeleteAfterSend,
                                          NeloSendNDKDumpCallback callback) {
        File file = new File(dumpPath);
        if (!file.exists()) {
            Log.e(TAG, "[NeloLog] NDK Dump file not exist : " + dumpPath);
            return;
        }
        if (file.isFile()) {
            sendAndroidNDKDump(instanceName, title, logSource, category, file, isDeleteAfterSend, callback);
        } else {
            Log.e(TAG, "[NeloLog] NDK Dump file path exist  but it's not a file : " + dumpPath);
        }
    }

    public static void warn(String title, String logSource) {
        if (!checkNeloLogInstance()) return;
        NeloLog.getInstance().warn(title, logSource);
    }

    public static void warnWithInstanceName(String instanceName, String title, String logSource) {
        if (!checkNeloLogInstance(instanceName)) return;
        NeloLog.getInstance(instanceName).warn(title, logSource);
    }

    /**
     * Send NDK dump to Web
     *
     * @param instanceName      String
     * @param title             String
     * @param logSource         String
     * @param category          String
     * @param dumpFile          File
     * @param isDeleteAfterSend boolean
     * @param callback          NeloSendNDKDumpCallback
     */
    public static void sendAndroidNDKDump(String instanceName, String title, String logSource, String category,
                                          File dumpFile, boolean isDeleteAfterSend,
                                          final NeloSendNDKDumpCallback callback) {
        // The dump is dropped silently when the name is not registered.
        NeloLogInstance localInstance = getInstanceWithNull(instanceName);

        if (localInstance != null) {
            localInstance.sendAndroidNDKDump(title, logSource, category, dumpFile, isDeleteAfterSend, callback);
        }
    }

    /**
     * Annotation-driven init of the default instance; same order and locking as the
     * explicit-argument overload.
     */
    private boolean initInternal(Application application) {
        initLock.lock();
        boolean result = true;

        try {
            NeloLogInstance localInstance = getInstanceList().get(INSTANCE_NAME_DEFAULT);
            if (localInstance != null && localInstance.isInit()) {
                Log.w(TAG, "[NeloLog] Already NeloLog inited");
            } else {
                getInstanceList().remove(INSTANCE_NAME_DEFAULT);
                localInstance = new NeloLogInstance();

                boolean debug = getDebug(INSTANCE_NAME_DEFAULT);
                getInstanceList().put(INSTANCE_NAME_DEFAULT, localInstance);
                setDebug(INSTANCE_NAME_DEFAULT, debug);
            }

            NeloLog.androidApplication = application;
            NeloLog.androidContext = application.getApplicationContext();
            // Builds the configuration from the application's NeloConf annotation on first use; a
            // configuration set earlier through setConfig is kept.
            nelo2Configuration = getConfig();
            // an explicitly set crash mode wins over the configured one
            if (crashReportMode == null) {
                crashReportMode = nelo2Configuration.mode();
            }
            startCrashHandler(application, crashReportMode, INSTANCE_NAME_DEFAULT);

            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug());
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug());
                logSendThread.start();
            }

            // Unlike the explicit-argument init, the fallbacks here come from the configuration
            // rather than the constants, except enable and max file size.
            localInstance.setDebug(checkInitValue(debug, INSTANCE_NAME_DEFAULT, nelo2Configuration.debug()));
            localInstance.setNeloEnable(checkInitValue(nelo2Enable, INSTANCE_NAME_DEFAULT,
                    Nelo2Constants.defaultNelo2Enable));
            localInstance.setSendInitLog(checkInitValue(sendInitLog, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.sendInitLog()));
            localInstance.setNeloSendMode(checkInitValue(neloSendMode, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.sendMode()));
            localInstance.setMaxFileSize(checkInitValue(neloMaxFileSizeList, INSTANCE_NAME_DEFAULT,
                    1024 * 1024));
            localInstance.setLogLevelFilter(checkInitValue(logLevelFilter, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.logLevel()));
            localInstance.setEnableLogcatMain(checkInitValue(enableLogcatMain, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.enableSendLogCatMain()));
            localInstance.setEnableLogcatRadio(checkInitValue(enableLogcatRadio, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.enableSendLogCatRadio()));
            localInstance.setEnableLogcatEvents(checkInitValue(enableLogcatEvents, INSTANCE_NAME_DEFAULT,
                    nelo2Configuration.enableSendLogCatEvents()));

            // The return value of the instance init is ignored here, so this overload returns true
            // even when the instance fails to initialize, as long as nothing throws.
            localInstance.init(INSTANCE_NAME_DEFAULT, application, nelo2Configuration.collectorUrl(),
                    nelo2Configuration.protocolFactory(), nelo2Configuration.projectName(),
                    nelo2Configuration.projectVersion());

            localInstance.setLogType(nelo2Configuration.logType());
            localInstance.setLogSource(nelo2Configuration.logSource());

        } catch (Exception e) {
            Log.e(TAG, "[Init] : " + e.getMessage());
            result = false;
        } finally {
            initLock.unlock();
        }

        return result;
    }

    /**
     * Clears the main, radio and events logcat buffers in the background.
     */
    public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // exec only starts the processes and does not wait, so true means the commands
                // were launched, not that the buffers are empty.
                Runtime.getRuntime().exec("logcat -b main -c");
                Runtime.getRuntime().exec("logcat -b radio -c");
                Runtime.getRuntime().exec("logcat -b events -c");
            } catch (IOException e) {
                Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed IOException> " + e.getMessage());
                return false;
            } catch (Exception e) {
                Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean hResult) {
            super.onPostExecute(hResult);
        }
    }
}
