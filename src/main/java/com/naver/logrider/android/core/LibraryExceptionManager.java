package com.naver.logrider.android.core;

import android.util.Log;

import com.naver.logrider.android.core.executor.JobExecutorFactory;
import com.naver.logrider.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards library exceptions to one listener, dropping ignored types and repeats from the same
 * location.
 */
public class LibraryExceptionManager {
    private static final String TAG = "LibraryExceptionManager";
    private static final String LOCATION_SEPARATOR = ":";
    private static final int MAX_RECENT_EXCEPTIONS = 20;

    public interface ExceptionListener {
        void onException(Throwable e);
    }

    private static ThreadPoolExecutor executor = new JobExecutorFactory().createExceptionNotifier();

    private static ExceptionListener listener;
    private static ArrayList<String> recentExceptions = new ArrayList<>();
    private static ArrayList<String> ignoredExceptionNames = new ArrayList<>();

    /*
        Add the Exception name to ignore
     */
    static {
        ignoredExceptionNames.add("javax.net.ssl.SSLHandshakeException");
    }

    /**
     * Keys are class plus line of the top stack frame, so different exceptions thrown at one line
     * count as one.
     */
    private static boolean isRecentlyReported(String event) {
        for (String recentEvent : recentExceptions) {
            if (recentEvent.contentEquals(event)) {
                return true;
            }
        }
        return false;
    }

    private static String buildLocationKey(StackTraceElement[] elements) {
        int lineNumber = elements[0].getLineNumber();
        return elements[0].getClassName() + LOCATION_SEPARATOR + lineNumber;
    }

    private static boolean isIgnored(Throwable throwable) {
        String throwableString = Log.getStackTraceString(throwable);
        if (CommonUtils.isStringEmpty(throwableString)) {
            return false;
        }
        for (String name : ignoredExceptionNames) {
            if (throwableString.contains(name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasNoStackTrace(Throwable throwable) {
        if (throwable == null) {
            return true;
        }
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        return stackTraceElements == null || stackTraceElements.length < 1;
    }

    /**
     * Without a listener nothing is recorded, so exceptions raised before setListener are not
     * deduplicated later.
     */
    public static void report(Throwable throwable) {
        if (listener == null) {
            return;
        }
        reportInternal(throwable);
    }

    /**
     * Synchronized because recentExceptions is a plain ArrayList shared by all callers.
     */
    private synchronized static void reportInternal(final Throwable throwable) {
        try {
            if (hasNoStackTrace(throwable)) {
                return;
            }
            if (isIgnored(throwable)) {
                return;
            }
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            String locationKey = buildLocationKey(stackTraceElements);
            if (isRecentlyReported(locationKey)) {
                return;
            }
            recentExceptions.add(locationKey);
            // Keeps only the 20 newest keys; the oldest is dropped, so a location can be reported
            // again after 20 others.
            if (recentExceptions.size() > MAX_RECENT_EXCEPTIONS) {
                recentExceptions.remove(0);
            }
        } catch (Throwable e) {
            // ignore
            return;
        }

        executor.execute(() -> {
            // Reads the listener once, as it may be cleared after the job was queued.
            ExceptionListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onException(throwable);
            }
            throttle();
        });
    }

    // delays the next listener notification on the executor
    private static void throttle() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ie) {
            // ignore
        }
    }

    public static void setListener(ExceptionListener listener) {
        LibraryExceptionManager.listener = listener;
    }
}
