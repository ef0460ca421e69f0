package com.prilenex.service.utils;

import android.util.Log;

@SuppressWarnings("unused")
public class LogHelper {

    private static int maxTagLength = 50;

    private static String tagPrefix = "";
    private static int tagPrefixLength = 0;
    private static boolean enabled = true;

    /**
     * A null prefix means no prefix. The enabled flag is set on every call, whatever the prefix.
     */
    public static void configure(String tagPrefix, boolean enabled) {
        if(tagPrefix == null) {
            LogHelper.tagPrefix = "";
            LogHelper.tagPrefixLength = 0;
        } else {
            LogHelper.tagPrefix = tagPrefix;
            // Caps the prefix at 50 characters, so applyPrefix never gets a negative substring
            // length.
            if(LogHelper.tagPrefix.length() > maxTagLength) {
                LogHelper.tagPrefix = LogHelper.tagPrefix.substring(0,maxTagLength);
            }
            LogHelper.tagPrefixLength = LogHelper.tagPrefix.length();
        }
        LogHelper.enabled = enabled;
    }

    public static String applyPrefix(String tag) {
        // Truncates the tag so prefix plus tag fit in 50 characters; e.g. a 10-character prefix
        // leaves 40 for the tag. A null tag throws here.
        if(tag.length() > maxTagLength - tagPrefixLength) {
            return tagPrefix + tag.substring(0, maxTagLength - tagPrefixLength);
        }
        return tagPrefix + tag;
    }

    public static void setEnabled(boolean enabled) {
        LogHelper.enabled = enabled;
    }

    public static boolean isEnabled() {
        return LogHelper.enabled;
    }

    /**
     * The simple class name is used, so nested or anonymous classes can give short or empty tags.
     */
    public static String getClassTag(Class clazz) {
        String tag = clazz.getSimpleName();
        return applyPrefix(tag);
    }

    // MARK: verbose
    public static void verbose(String tag, String message) {
        verboseWithTag(tag, null, message);
    }

    public static void verboseWithTag(String tag, String subTag, String message) {
        if(enabled) {
            println(tag, Log.VERBOSE, null, buildMessage(subTag, message));
        }
    }

    /**
     * The *If variants log when the condition is true even if logging is disabled; the enabled
     * flag is not checked.
     */
    public static void verboseIf(boolean condition, String tag,String subTag, String message) {
        if(condition) {
            println(tag, Log.VERBOSE, null, buildMessage(subTag, message));
        }
    }

    // MARK: debug
    public static void debug(String tag, String message) {
        debugWithTag(tag, null, message);
    }

    public static void debugWithTag(String tag, String subTag, String message) {
        if(enabled) {
            println(tag, Log.DEBUG, null, buildMessage(subTag, message));
        }
    }

    public static void debugIf(boolean condition, String tag,String subTag, String message) {
        if(condition) {
            println(tag, Log.DEBUG, null, buildMessage(subTag, message));
        }
    }

    // MARK: info
    public static void info(String tag, String message) {
        infoWithTag(tag, null, message);
    }

    public static void infoWithTag(String tag, String subTag, String message) {
        if(enabled) {
            println(tag, Log.INFO, null, buildMessage(subTag, message));
        }
    }

    public static void infoIf(boolean condition, String tag,String subTag, String message) {
        if(condition) {
            println(tag, Log.INFO, null, buildMessage(subTag, message));
        }
    }

    // MARK: warn
    public static void warn(String tag, String message) {
        warnWithTag(tag, null, message);
    }

    public static void warnWithTag(String tag, String subTag, String message) {
        if(enabled) {
            println(tag, Log.WARN, null, buildMessage(subTag, message));
        }
    }

    public static void warnIf(boolean condition, String tag,String subTag, String message) {
        if(condition) {
            println(tag, Log.WARN, null, buildMessage(subTag, message));
        }
    }

    // MARK: error
    public static void error(String tag, String message) {
        errorWithTag(tag, null, message);
    }

    public static void errorWithTag(String tag, String subTag, String message) {
        if(enabled) {
            println(tag, Log.ERROR, null, buildMessage(subTag, message));
        }
    }

    public static void errorIf(boolean condition, String tag, String subTag, String message) {
        if(condition) {
            println(tag, Log.ERROR, null, buildMessage(subTag, message));
        }
    }

    // MARK: output
    public static void println(String tag, int level, Throwable t, Object... message) {
        String msg = "";
        // With exactly one message and no throwable the value is used as is; a null element there
        // throws, while the builder path below would append it as "null".
        if(t == null && message != null && message.length == 1) {
            msg = message[0].toString();
        } else {
            StringBuilder sb = new StringBuilder();
            if(message != null) {
                for (Object value : message) {
                    sb.append(value);
                }
            }
            if(t != null) {
                // The stack trace goes on its own line after the joined message parts.
                sb.append("\n").append(Log.getStackTraceString(t));
            }
            msg = sb.toString();
        }
        Log.println(level, tag, msg);
    }

    /**
     * Empty or null parts are dropped: a sub-tag becomes "[sub] " before the message, and with no
     * message only the bracketed sub-tag remains, possibly an empty string.
     */
    private static String buildMessage(String subTag, String message) {
        String msubTag = "";
        if (subTag != null && !subTag.isEmpty()) {
            msubTag = "[" + subTag + "] ";
        }
        String mmessage = "";
        if(message != null && !message.isEmpty()) {
            mmessage = msubTag + message;
        } else {
            mmessage = msubTag;
        }
        return mmessage;
    }
}
