package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides additional uncaught exception handling. Takes
 * a crash listener and the default uncaught exception handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = CrashHandler.class.getSimpleName();

    private final CrashListener crashListener;

    @Nullable
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public interface CrashListener {
        void onUncaughtException(Thread t, Throwable e);
    }

    /**
     * Constructor taking a crash listener as well the default exception
     * handler.
     *
     * @param defaultHandler Exception handler to call after done processing
     *                       the exception.
     */
    public CrashHandler(@NonNull CrashListener crashListener, @Nullable Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashListener = crashListener;
        this.defaultHandler = defaultHandler;
    }

    /**
     * <p>Processes the uncaught exception by calling the registered
     * {@link CrashHandler.CrashListener}. After handling,
     * it invokes the default exception handler if not null.</p>
     *
     * @param t Thread the exception occurred on
     * @param e Exception
     */
    @SuppressWarnings({"PMD.AvoidPrintStackTrace"})
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A null thread or throwable skips the listener, but both values still reach the default
        // handler in finally.
        try {
            if (t == null) {
                GfpLogger.w(LOG_TAG, "Could not handle uncaught exception; null thread.");
            } else if (e == null) {
                GfpLogger.w(LOG_TAG, "Could not handle uncaught exception; null throwable");
            } else {
                crashListener.onUncaughtException(t, e);
            }
        } catch (Exception exception) {
            // Only Exception is caught. An Error thrown by the listener propagates after finally
            // runs.
            GfpLogger.w(LOG_TAG, "An error occurred in the uncaught exception handler", exception);
        } finally {
            // Runs even when the listener throws, so the normal crash behaviour of the previous
            // handler is kept.
            GfpLogger.d(LOG_TAG, "Completed exception processing. Invoking default exception handler.");
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }
}
