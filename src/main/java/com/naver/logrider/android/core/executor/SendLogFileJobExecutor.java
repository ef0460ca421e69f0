package com.naver.logrider.android.core.executor;

import com.naver.logrider.android.core.LibraryExceptionManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Allows one running upload and one waiting. Further submissions are dropped silently, which stops
 * duplicate file sends from piling up.
 */
public class SendLogFileJobExecutor extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 1;
    private static final long KEEP_ALIVE_SECONDS = 300L;
    private static final int QUEUE_CAPACITY = 1;

    public SendLogFileJobExecutor() {
        super(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY),
                new ThreadPoolExecutor.DiscardPolicy());

        setThreadFactory(new ImprovedThreadFactory(e -> LibraryExceptionManager.report(e)));
    }
}
