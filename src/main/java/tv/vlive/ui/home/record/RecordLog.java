package tv.vlive.ui.home.record;

import com.naver.vapp.utils.LogManager;

public class RecordLog {
    public static final String TAG = "CELEB";

    public static void logThrowable(String message, Throwable e) {
        LogManager.log(LogManager.LogType.INFO, TAG, message, e);
    }

    public static void logMessage(String fragTag, String message) {
        // The fragment tag is bracketed and put before the message, with no space between them.
        String logMesssage = "[" + fragTag + "]" + message;
        LogManager.info(TAG, logMesssage);
        // Each message is written twice: once through info and once as an INFO entry with no
        // throwable.
        logThrowable(logMesssage, null);
    }

    public static void logError(String fragTag, String msg, Throwable e) {
        String logMesssage = "[" + fragTag + "]" + msg;
        LogManager.info(TAG, logMesssage, e);
        logThrowable(logMesssage, e);
    }
}
