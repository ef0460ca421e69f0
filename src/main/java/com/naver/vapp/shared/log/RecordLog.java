package com.naver.vapp.shared.log;

/**
 * Screen logs go both to the info log and to the written log, both tagged CELEB.
 */
public class RecordLog {

    public static final String TAG = "CELEB";

    public static void logScreen(String prefix, String msg) {
        // The prefix is wrapped in brackets with no space before the message, for example prefix
        // "Home" and msg "open" give "[Home]open".
        String screenStr = "[" + prefix + "]" + msg;
        LogManager.logInfo(TAG, screenStr);
        logMessage(screenStr, null);
    }

    public static void logScreenError(String prefix, String msg, Throwable tr) {
        String screenStr = "[" + prefix + "]" + msg;
        LogManager.logError(TAG, screenStr, tr);
        // The written copy is typed INFO even for errors; only the first call logs at error level.
        logMessage(screenStr, tr);
    }

    public static void logMessage(String msg, Throwable tr) {
        LogManager.writeLog(LogManager.LogType.INFO, TAG, msg, tr);
    }
}
