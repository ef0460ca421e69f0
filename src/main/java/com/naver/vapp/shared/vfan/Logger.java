package com.naver.vapp.shared.vfan;

import android.text.TextUtils;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;

import java.util.IllegalFormatException;

/**
 * Tags are prefixed with "VFAN_"; methods ending in Formatted treat a trailing Throwable argument
 * as the exception to log.
 */
public class Logger {
    /**
     * Messages longer than 3000 characters are split, e.g. 7000 characters log as chunks of 3000,
     * 3000 and 1000.
     */
    private static final int MAX_CHUNK_LENGTH = 3000;

    private String tag;

    private Logger(String tag) {
        this.tag = "VFAN_" + tag;
    }

    /**
     * A bad pattern or mismatched arguments leave the message unformatted instead of throwing;
     * null or empty input is returned as is.
     */
    private static String format(String message, Object... args) {
        if (TextUtils.isEmpty(message))
            return message;
        try {
            message = String.format(message, args);
        } catch (IllegalFormatException ignore) {
            // ignore
        }
        return message;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    /**
     * Only the last argument is checked; it stays in the args passed to String.format as well.
     */
    private static Throwable extractThrowable(Object... extra) {
        if (extra != null && extra.length != 0) {
            Object last = extra[extra.length - 1];
            if (last instanceof Throwable) {
                return (Throwable) last;
            }
        }

        return null;
    }

    @SuppressWarnings("unused")
    public void log(String msg) {
        // The cast passes one null argument rather than a null array.
        logDebugFormatted(msg, (Object) null);
    }

    @SuppressWarnings("unused")
    public void logWithThrowable(String msg, Throwable e) {
        // Puts e last so extractThrowable picks it up; the leading null is an unused format
        // argument.
        logDebugFormatted(msg, null, e);
    }

    @SuppressWarnings("ConstantConditions")
    public void logDebugFormatted(String format, Object... args) {
        // Verbose output only when V.Config.notRelease is set; the Throwable is lost with it.
        if (!V.Config.notRelease) return;
        final Throwable e = extractThrowable(args);
        final String message = format(format, args);

        // long messages are logged in chunks between separator lines
        if (message != null && message.length() > MAX_CHUNK_LENGTH) {
            LogManager.verbose(tag, "--------------------------------------------------------------");

            int start = 0;
            int end;
            while (start < message.length()) {
                // end may pass the message length, so Math.min clamps the last chunk.
                end = start + MAX_CHUNK_LENGTH;
                final String chunk = message.substring(start, Math.min(end, message.length()));

                LogManager.verbose(tag, chunk);
                start += MAX_CHUNK_LENGTH;
            }

            // The Throwable is attached only to the closing separator, after all chunks.
            LogManager.verbose(tag, "--------------------------------------------------------------", e);
        } else {
            LogManager.verbose(tag, message, e);
        }
    }

    @SuppressWarnings("unused")
    public void debug(String message) {
        LogManager.debug(tag, message);
    }

    @SuppressWarnings("unused")
    public void warnWithThrowable(String msg, Throwable e) {
        // Logged at debug level despite the name.
        LogManager.debug(tag, msg, e);
    }

    @SuppressWarnings("ConstantConditions")
    public void logFormatted(String format, Object... args) {
        // Unlike logDebugFormatted, this logs in every build.
        final Throwable e = extractThrowable(args);
        final String message = format(format, args);

        if (e == null) {
            LogManager.debug(tag, message);
        } else {
            LogManager.debug(tag, message, e);
        }
    }

    @SuppressWarnings("unused")
    public void warn(Throwable e) {
        // Logs only the throwable, with a null message.
        LogManager.debug(tag, null, e);
    }

    @SuppressWarnings("unused")
    public void info(String msg) {
        if (!V.Config.notRelease) return;
        LogManager.info(tag, msg);
    }

    @SuppressWarnings("unused")
    public void infoWithThrowable(String msg, Throwable e) {
        if (!V.Config.notRelease) return;
        LogManager.info(tag, msg, e);
    }

    @SuppressWarnings("ConstantConditions")
    public void infoFormatted(String format, Object... args) {
        if (!V.Config.notRelease) return;
        final Throwable e = extractThrowable(args);
        final String message = format(format, args);


        if (e == null) {
            LogManager.info(tag, message);
        } else {
            LogManager.info(tag, message, e);
        }
    }

    @SuppressWarnings("unused")
    public void error(String msg) {
        LogManager.error(tag, msg);
    }

    @SuppressWarnings("unused")
    public void errorWithThrowable(String msg, Throwable e) {
        LogManager.error(tag, msg, e);
    }

    @SuppressWarnings("ConstantConditions")
    public void errorFormatted(String format, Object... args) {
        final Throwable e = extractThrowable(args);
        final String message = format(format, args);


        if (e == null) {
            LogManager.error(tag, message);
        } else {
            LogManager.error(tag, message, e);
        }
    }

    @SuppressWarnings("unused")
    public void errorException(Throwable e) {
        LogManager.error(tag, null, e);
    }

}
