package com.peldatia.vfan.util;

import android.text.TextUtils;

import com.naver.vapp.utils.LogManager;

import java.util.IllegalFormatException;

import com.naver.vapp.shared.V;

/**
 * Wraps LogManager with a "VFAN_" tag prefix. Info and debug output are suppressed unless
 * V.Config.loggingEnabled is set; error and verbose output are not.
 */
public class Logger {
    private static final int MAX_CHUNK_LENGTH = 3000;
    private String tag;

    private Logger(String tag) {
        this.tag = "VFAN_" + tag;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag) {
        return forTag(tag);
    }

    public void debug(String format, Object... args) {
        logDebug(formatMessage(format, args));
    }

    public void warn(String message) {
        LogManager.warning(tag, message);
    }

    public void error(Throwable throwable) {
        LogManager.error(tag, (String) null, throwable);
    }

    public void error(String message, Throwable throwable) {
        LogManager.error(tag, message, throwable);
    }

    public void logInfo(String message) {
        logInfo(message, new Object[]{null});
    }

    public void logThrowableWarning(Throwable tr) {
        LogManager.warning(tag, null, tr);
    }

    public void logDebug(String msg) {
        if (!V.Config.loggingEnabled) {
            return;
        }
        LogManager.info(tag, msg);
    }

    public void logError(String message) {
        LogManager.warning(tag, message);
    }

    /**
     * On a bad format string the unformatted text is logged rather than throwing; empty or null
     * input is returned as is.
     */
    private static String formatMessage(String format, Object... args) {
        String message = format;
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        try {
            message = String.format(format, args);
        } catch (IllegalFormatException e) {
        }
        return message;
    }

    public void logInfo(String message, Throwable throwable) {
        logInfo(message, null, throwable);
    }

    /**
     * Verbose messages are sent to LogManager.error.
     */
    public void logVerbose(String message) {
        LogManager.error(tag, message);
    }

    public void logError(String message, Throwable throwable) {
        LogManager.warning(tag, message, throwable);
    }

    public void logDebug(String msg, Throwable tr) {
        if (!V.Config.loggingEnabled) {
            return;
        }
        LogManager.info(tag, msg, tr);
    }

    public void logInfo(String format, Object... args) {
        if (!V.Config.loggingEnabled) { //config logging disabled
            return;
        }

        Throwable t = extractThrowable(args);
        String logMessage = formatMessage(format, args);

        // Messages over 3000 characters are split into 3000-character pieces between separator
        // lines. Example: 7000 characters become pieces of 3000, 3000 and 1000.
        if(logMessage!=null && logMessage.length() > MAX_CHUNK_LENGTH) {
            LogManager.debug(tag, "--------------------------------------------------------------");
            for (int offset = 0; offset < logMessage.length(); offset += MAX_CHUNK_LENGTH) {
                String part = logMessage.substring(offset, Math.min(offset + MAX_CHUNK_LENGTH, logMessage.length()));
                LogManager.debug(tag, part);
            }
            LogManager.debug(tag, "--------------------------------------------------------------", t);
        } else {
            LogManager.debug(tag, logMessage, t);
        }
    }

    public void logVerbose(String message, Throwable th) {
        LogManager.error(tag, message, th);
    }

    public void logError(String format, Object...args) {
        Throwable t = extractThrowable(args);
        String logMessage = formatMessage(format, args);
        if (t == null) {
            LogManager.warning(tag, logMessage);
        } else {
            LogManager.warning(tag, logMessage, t);
        }
    }

    public void logVerbose(String format, Object...args) {
        Throwable t = extractThrowable(args);
        String logMessage = formatMessage(format, args);
        if (t == null) {
            LogManager.error(tag, logMessage);
        } else {
            LogManager.error(tag, logMessage, t);
        }
    }

    public void logDebug(String format, Object...args) {     //debug log with config log auto mode
        if (!V.Config.loggingEnabled) {
            return;
        }

        Throwable t = extractThrowable(args);
        String logMessage = formatMessage(format, args);
        if (t == null) {
            LogManager.info(tag, logMessage);
        } else {
            LogManager.info(tag, logMessage, t);
        }
    }

    public void logThrowable(Throwable tr) {
        LogManager.error(tag, (String)null, tr);
    }

    /**
     * Treats a trailing Throwable argument as the exception to attach; it still stays in the
     * format arguments.
     */
    private static Throwable extractThrowable(Object...objects) {
        if (objects == null || objects.length == 0) {
            return null;
        }

        Object lastObject = objects[objects.length - 1];
        return lastObject instanceof Throwable ? (Throwable)lastObject : null;
    }
}
