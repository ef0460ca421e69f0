package com.naver.logrider.android.core.executor;

import com.naver.logrider.android.core.LibraryExceptionManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor adds threads above the core size only when the queue is full. So the pool
 * grows toward 5 threads only after 10000 tasks are waiting, and tasks beyond that are dropped.
 */
public class SendLogStringJobExecutor extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 5;
    private static final long KEEP_ALIVE_SECONDS = 300L;
    private static final int QUEUE_CAPACITY = 10000;

    public SendLogStringJobExecutor() {
        super(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY),
                new ThreadPoolExecutor.DiscardPolicy());

        setThreadFactory(new ImprovedThreadFactory(e -> LibraryExceptionManager.report(e)));
    }
}
