package com.naver.logrider.android.core.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single thread with up to 1000 queued tasks. Anything beyond that is dropped silently.
 */
public class ExceptionNotifierExecutor extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 1;
    private static final long KEEP_ALIVE_SECONDS = 30L;
    private static final int QUEUE_CAPACITY = 1000;

    public ExceptionNotifierExecutor() {
        super(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY),
                new ThreadPoolExecutor.DiscardPolicy());

        // Passes no listener, so uncaught errors on this pool are not reported.
        setThreadFactory(new ImprovedThreadFactory(null));
    }
}
