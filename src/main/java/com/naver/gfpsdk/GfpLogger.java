package com.naver.gfpsdk;

import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.util.StringUtils;

import java.util.Locale;

/**
 * GFP SDK Logger
 */
public final class GfpLogger {

    @VisibleForTesting
    public static final String GFP_LOG_TAG_PREFIX = "gfp_sdk_";

    /**
     * Mutable and global; messages below this level are dropped for every tag.
     */
    public static LogLevel logLevel = LogLevel.DEBUG;

    public enum LogLevel {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        ASSERT(7);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @VisibleForTesting
    public GfpLogger() {
    }

    /**
     * The same steps are used at every level: a blank message is ignored, the tag is prefixed, and
     * a Throwable given as the last argument is passed to Log.
     */
    public static void v(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.VERBOSE.value) {
            if (exception != null) {
                Log.v(logTag, log, exception);
            } else {
                Log.v(logTag, log);
            }
        }
    }

    public static void d(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.DEBUG.value) {
            if (exception != null) {
                Log.d(logTag, log, exception);
            } else {
                Log.d(logTag, log);
            }
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.INFO.value) {
            if (exception != null) {
                Log.i(logTag, log, exception);
            } else {
                Log.i(logTag, log);
            }
        }
    }

    public static void w(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.WARN.value) {
            if (exception != null) {
                Log.w(logTag, log, exception);
            } else {
                Log.w(logTag, log);
            }
        }
    }

    public static void e(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.ERROR.value) {
            if (exception != null) {
                Log.e(logTag, log, exception);
            } else {
                Log.e(logTag, log);
            }
        }
    }

    public static void wtf(String tag, String msg, Object... args) {
        if (StringUtils.isBlank(msg)) {
            return;
        }

        String logTag = formatTag(tag);
        String log = formatLog(msg, args);
        Throwable exception = getThrowableToLog(args);

        if (logLevel.value <= LogLevel.ASSERT.value) {
            if (exception != null) {
                Log.wtf(logTag, log, exception);
            } else {
                Log.wtf(logTag, log);
            }
        }
    }

    @VisibleForTesting
    public static Throwable getThrowableToLog(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }

        // Only the last argument counts, and it stays in the format arguments too, so an unused
        // extra argument does no harm.
        Object lastObj = args[args.length - 1];
        if (lastObj instanceof Throwable) {
            return (Throwable) lastObj;
        }

        return null;
    }


    @VisibleForTesting
    public static String formatLog(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }

        // A bad format string or mismatched arguments logs the raw message instead of throwing.
        // Locale.US keeps number formatting the same on every device.
        try {
            return String.format(Locale.US, msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    @VisibleForTesting
    public static String formatTag(String tag) {
        // A blank tag gives just the prefix "gfp_sdk_".
        if (StringUtils.isBlank(tag)) {
            return GFP_LOG_TAG_PREFIX;
        }

        return GFP_LOG_TAG_PREFIX + tag;
    }
}
