package com.naver.media.nplayer;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Sets the debug log level and the tags to be printed.
 *
 * <h1>Logging Levels</h1>
 * <ul>
 * <li>{@link #LEVEL_TRACE}: Use this log level to trace the caller.</li>
 * <li>{@link #LEVEL_VERBOSE}</li>
 * <li>{@link #LEVEL_DEBUG}</li>
 * <li>{@link #LEVEL_INFO}</li>
 * <li>{@link #LEVEL_WARN}: (used as default level)</li>
 * <li>{@link #LEVEL_ERROR}</li>
 * </ul>
 * <p>
 * You can set log level with {@link #setLevel(int)} and tags filtering methods
 */
@SuppressWarnings("all")
public final class Debug {

    /**
     * One below Log.VERBOSE, so trace output appears only when the level is set this low. It is
     * printed through Log.v.
     */
    public static final int LEVEL_TRACE = Log.VERBOSE - 1;

    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    public static final int LEVEL_DEBUG = Log.DEBUG;

    public static final int LEVEL_INFO = Log.INFO;

    public static final int LEVEL_WARN = Log.WARN;

    public static final int LEVEL_ERROR = Log.ERROR;

    /**
     * Maximum tag length
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * The default is WARN, so verbose, debug and info messages are dropped until setLevel lowers
     * it. The field is volatile so a new level is seen on every thread.
     */
    private static volatile int level = Log.WARN;

    private static final Set<String> allowedTags = new HashSet<>();

    private static final Set<String> blockedTags = new HashSet<>();

    /**
     * A message passes when its priority is at or above the current level. A non-empty allow-list
     * then decides on its own and the block-list is ignored.
     */
    private static boolean shouldLog(int level, String tag) {
        if (Debug.level > level) {
            return false;
        }
        final Set<String> allowedTags = Debug.allowedTags;
        if (!allowedTags.isEmpty()) {
            return allowedTags.contains(tag);
        }
        final Set<String> blockedTags = Debug.blockedTags;
        if (!blockedTags.isEmpty()) {
            return !blockedTags.contains(tag);
        }
        return true;
    }

    /**
     * @see android.util.Log#d(String, String)
     */
    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    /**
     * @see android.util.Log#e(String, String)
     */
    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    /**
     * depth indexes Thread.getStackTrace. An index out of range yields an empty string.
     */
    private static String getCallerTag(int depth) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (depth < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[depth];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            int lineNumber = stackTraceElement.getLineNumber();
            // Keeps only the simple class name. For example, "a.b.Player" at line 42 gives
            // "Player.start() #42", while a class with no package gives ".start() #42".
            int lastIndex = className.lastIndexOf(".");
            String classNamePart = "";
            if (lastIndex >= 0) {
                classNamePart = className.substring(lastIndex + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(classNamePart);
            sb.append(".");
            sb.append(methodName);
            sb.append("() ");
            sb.append("#");
            sb.append(lineNumber);
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns true if the current log level is greater than or equal to {@code verbose}.
     */
    public static boolean isLoggable(int verbose) {
        return level >= verbose;
    }

    /**
     * @see android.util.Log#i(String, String)
     */
    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    /**
     * Returns {@link #isLoggable(int)} for {@link #LEVEL_TRACE}.
     */
    public static boolean isTraceEnabled() {
        return Debug.isLoggable(Debug.LEVEL_TRACE);
    }

    /**
     * Returns the truncated tag name.
     */
    public static String getTagName(@NonNull Class<?> cls) {
        return truncateTag(cls.getSimpleName());
    }

    /**
     * Returns the truncated tag name.
     * <p>
     * Tags longer than {@value MAX_TAG_LENGTH} characters are truncated and end with '+'.
     * </p>
     */
    public static String truncateTag(String tag) {
        // Android tags are limited to 23 characters. A 30-character tag becomes its first 21
        // characters plus '+', 22 characters in total.
        if (tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH - 2) + "+";
        }
        return tag;
    }

    /**
     * Log with provided priority, tag and message
     *
     * @param priority the priority level of message to log
     * @param tag      the tag of the message
     * @param msg      the message to print
     */
    public static void log(int priority, String tag, String msg) {
        if (!shouldLog(priority, tag)) return;
        // A priority outside these cases passes the filter but prints nothing.
        switch (priority) {
            case LEVEL_TRACE:
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
        }
    }

    /**
     * Removes the tag from the allow-list.
     */
    public static void removeAllowedTag(String tag) {
        allowedTags.remove(tag);
    }

    /**
     * Adds the tag to the allow-list; while the allow-list is not empty only its tags are logged.
     */
    public static void addAllowedTag(String tag) {
        allowedTags.add(tag);
    }

    public static void addBlockedTag(String tag) {
        Debug.blockedTags.add(tag);
    }

    public static void removeBlockedTag(String tag) {
        Debug.blockedTags.remove(tag);
    }

    /**
     * Sets the global log printing level to the level specified.
     */
    public static void setLevel(int level) {
        Debug.level = level;
    }

    /**
     * @see android.util.Log#v(String, String)
     */
    public static void traceCaller(String tag) {
        // Trace output skips log() and goes straight to Log.v, after the same filtering.
        if (!shouldLog(LEVEL_TRACE, tag)) return;
        Log.v(tag, getCallerTag(4));
    }

    /**
     * @see android.util.Log#v(String, String)
     */
    public static void traceMessage(String tag, String message) {
        if (!shouldLog(LEVEL_TRACE, tag)) return;
        Log.v(tag, getCallerTag(4) + " " + message);
    }

    /**
     * @see android.util.Log#v(String, String)
     */
    public static void verbose(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg);
    }

    /**
     * @see android.util.Log#w(String, String)
     */
    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }
}
