package com.naver.logrider.android.core.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named, non-daemon, normal-priority threads and sends uncaught exceptions to an optional
 * listener.
 */
public class ImprovedThreadFactory implements ThreadFactory {

    public static final String CLASS_NAME = ImprovedThreadFactory.class.getSimpleName();

    /**
     * Shared across all factories, so each pool gets a distinct name such as pool-3-thread-1.
     */
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    public interface ExceptionListener {
        void onException(Throwable t);
    }

    private ExceptionListener exceptionListener;

    /**
     * The listener may be null, in which case uncaught exceptions are ignored.
     */
    public ImprovedThreadFactory(ExceptionListener exceptionListener) {
        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "pool-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        this.exceptionListener = exceptionListener;
    }

    private void handleUncaughtException(Thread thread, Throwable throwable) {
        if (exceptionListener != null) {
            exceptionListener.onException(throwable);
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        // This overrides any daemon flag or priority the thread inherited from the creating
        // thread.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        t.setUncaughtExceptionHandler(this::handleUncaughtException);

        return t;
    }
}
