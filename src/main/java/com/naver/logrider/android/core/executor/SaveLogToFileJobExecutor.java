package com.naver.logrider.android.core.executor;

import com.naver.logrider.android.core.LibraryExceptionManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single writer thread, so saved logs keep the order in which they were submitted.
 */
public class SaveLogToFileJobExecutor extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 1;
    private static final long KEEP_ALIVE_SECONDS = 300L;
    /**
     * When the 50000-task queue is full, the oldest queued task is dropped to make room for the
     * new one.
     */
    private static final int QUEUE_CAPACITY = 50000;

    public SaveLogToFileJobExecutor() {
        super(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        setThreadFactory(new ImprovedThreadFactory(e -> LibraryExceptionManager.report(e)));
    }
}
