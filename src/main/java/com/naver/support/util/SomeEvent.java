package com.naver.support.util;

import java.util.LinkedList;
import java.util.Queue;

/**
 * User for:<br>
 * use as init param when new event have to be published.
 */
public class SomeEvent {
    /**
     * Shared across all threads; every access goes through poolLock.
     */
    private static Queue<SomeEvent> pool = new LinkedList<>();

    private static final Object poolLock = new Object();
    private static final int MAX_POOL_SIZE = 20;

    /**
     * param zero
     */
    public int what; // param zero
    /**
     * param first
     */
    public int arg1;
    /**
     * param second
     */
    public int arg2;
    /**
     * param third
     */
    public int arg3;
    /**
     * param fourth
     */
    public int arg4;

    /**
     * param first
     */
    public Object obj;
    /**
     * param second
     */
    public Object obj2;
    /**
     * param third
     */
    public Object obj3;
    /**
     * param fourth
     */
    public Object obj4;

    private SomeEvent() {
    }

    public static SomeEvent obtainWhat(int what) {
        // All obtain variants reuse pooled instances, so only the fields set here differ from zero
        // or null.
        return SomeEvent.obtain(what, 0, null);
    }

    public static SomeEvent acquire() {
        synchronized (poolLock) {
            if (!pool.isEmpty()) {
                // Pooled instances were reset on recycle, so they come back zeroed.
                return pool.poll();
            }
            return new SomeEvent();
        }
    }

    private void reset() {
        this.what = 0;
        this.arg4 = 0;
        this.arg3 = 0;
        this.arg2 = 0;
        this.arg1 = 0;
        this.obj4 = null;
        this.obj3 = null;
        this.obj2 = null;
        this.obj = null;
    }

    public static SomeEvent obtainWhatArg1(int what, int arg1) {
        return SomeEvent.obtain(what, arg1, null);
    }

    public static SomeEvent obtainWhatObj(int what, Object obj) {
        return SomeEvent.obtain(what, 0, obj);
    }

    public static SomeEvent obtain(int what, int arg1, Object obj)
    {
        SomeEvent someEvent = SomeEvent.acquire();
        someEvent.what = what;
        someEvent.arg1 = arg1;
        someEvent.obj = obj;
        return someEvent;
    }

    /**
     * A recycled event must not be used again; when the pool already holds 20 it is left to
     * garbage collection.
     */
    public void recycle() {
        synchronized (poolLock) {
            if (pool.size() < MAX_POOL_SIZE) {
                // Reset happens under the lock before pooling so a concurrent acquire never sees
                // stale arguments.
                reset();
                pool.add(this);
            }
        }
    }
}
