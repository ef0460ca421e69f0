package com.naver.logrider.android.core.executor;

import androidx.annotation.RestrictTo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * One method per job pool, and each call builds a new executor.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class JobExecutorFactory {
    public ThreadPoolExecutor createExceptionNotifier() {
        return new ExceptionNotifierExecutor();
    }

    public ThreadPoolExecutor createSaveLogToFile() {
        return new SaveLogToFileJobExecutor();
    }

    public ThreadPoolExecutor createSendLogFile() {
        return new SendLogFileJobExecutor();
    }

    public ThreadPoolExecutor createSendLogString() {
        return new SendLogStringJobExecutor();
    }
}
