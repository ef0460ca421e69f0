/*
 * Static pass-through to LogManager. debug and log both write at debug level, and warn maps to
 * LogManager.warning. event writes "action msg" under the category as tag, at the LogManager type
 * of its level.
 */
package com.naver.vapp.util;

import com.naver.vapp.utils.LogManager;

/**
 * Log calls of the old screens, written through {@link LogManager}; an event goes out as
 * "action message" under its category tag.
 */
public class Logger {

    /**
     * Maps each level to the LogManager type that event passes on; INFO is the only level defined.
     */
    public enum LogLevel {
        INFO(LogManager.LogType.INFO);

        private final LogManager.LogType type;

        LogLevel(LogManager.LogType type) {
            this.type = type;
        }
    }

    public static void debug(String tag, String msg) {
        LogManager.debug(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        LogManager.debug(tag, msg, throwable);
    }

    public static void log(String tag, String msg) {
        LogManager.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogManager.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogManager.warning(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogManager.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        LogManager.error(tag, msg, throwable);
    }

    public static void event(String category, String action, String msg) {
        event(LogLevel.INFO, category, action, msg);
    }

    public static void event(LogLevel level, String category, String action, String msg) {
        // For example, action "open" and msg "home" log "open home"; a null part prints as "null"
        // through string concatenation.
        LogManager.log(level.type, category, action + " " + msg);
    }

    public static String getPrefix() {
        return LogManager.getLogPrefix();
    }
}
