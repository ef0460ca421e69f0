package com.naver.media.nplayer.util;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A mechanism to pass multiple objects as arguments.
 * You can use this in any API level.
 *
 * As an example, to post a {@link android.os.Message} you might do: <pre>
 *     SomeArgs args = SomeArgs.obtain();
 *     args.arg1 = data1;
 *     args.arg2 = data2;
 *     args.arg3 = data3;
 *     args.arg4 = data4;
 *     args.arg5 = data5;
 *     mHandler.obtainMessage(MSG_PASS_MANY_OBJECTS, args).sendToTarget();
 * </pre>
 * This can be done for up to 7 arguments using {@link #arg1}, {@link #arg2} {@link #arg3},
 * {@link #arg4}, {@link #arg5}, {@link #arg6}, and {@link #arg7}.
 * Since you are in control of the {@link android.os.Handler} implementation,
 * you can cast the incoming {@code msg.obj} into a {@link SomeArgs} instance when the {@code msg.what}
 * is for a case where multiple arguments are passed.
 */
public class SomeArgs {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public int intArg1;
    public int intArg2;
    public int intArg3;
    public int intArg4;
    public int intArg5;
    public int intArg6;
    public int intArg7;

    /*
     * The following variables support recycling of SomeArgs objects.
     */
    private boolean inPool;
    /**
     * Number of holders that acquired this instance; it goes back to the pool only when this count
     * drops to zero.
     */
    private int recycleCount;
    private final Object countLock = new Object();

    // Object pool members and methods
    private static final int MAX_POOL_SIZE = 10;
    /**
     * Shared static pool of at most MAX_POOL_SIZE instances, guarded by sPoolLock.
     */
    private static Queue<SomeArgs> sPool = new LinkedList<SomeArgs>();
    private static final Object sPoolLock = new Object();

    private int decrementRecycleCount() {
        synchronized (countLock) {
            if (recycleCount > 0) {
                recycleCount--;
            }
            return recycleCount;
        }
    }

    private int incrementRecycleCount() {
        synchronized (countLock) {
            recycleCount++;
            return recycleCount;
        }
    }

    /**
     * Returns a new SomeArgs with default values, possibly obtained from a pool.
     * When the SomeArgs is no longer in use, call the recycle() method to optionally return it
     * to the pool.
     */
    public static SomeArgs obtain() {
        synchronized (sPoolLock) {
            if (!sPool.isEmpty()) {
                SomeArgs args = sPool.poll();
                // Cleared before acquire so a later recycle is not ignored as a double recycle.
                args.inPool = false;
                return args.acquire();
            }
        }
        return new SomeArgs().acquire();
    }

    /**
     * Recycles the given SomeArgs and its contents.
     * Does nothing if someArgs is null.
     */
    public static void recycle(SomeArgs someArgs) {
        if (someArgs != null) {
            someArgs.recycle();
        }
    }
    /**
     * Acquires and returns the given SomeArgs, or returns null if someArgs is null.
     */
    public static SomeArgs acquireIfNotNull(SomeArgs someArgs) {
        return (someArgs != null) ? someArgs.acquire() : null;
    }

    /**
     * Recycles this instance of SomeArgs.
     * When the SomeArgs is no longer in use, call this method to optionally return it
     * to the pool.
     * The contents of the SomeArgs are cleared when it is returned to the pool.
     * Has no effect if multiple references to this SomeArgs have been acquired.
     */
    public void recycle() {
        // A second recycle after returning to the pool is a no-op, so the pool never holds the
        // same instance twice.
        if (inPool) {
            return;
        }

        // The count never goes below zero, so an extra recycle without acquire still pools the
        // instance.
        if (decrementRecycleCount() == 0) {
            synchronized (sPoolLock) {
                if (sPool.size() >= MAX_POOL_SIZE) {
                    // When the pool is full the instance is dropped for garbage collection and its
                    // fields are left as they are.
                    return;
                }
                intArg1 = 0;
                arg1 = null;
                arg2 = null;
                arg3 = null;
                arg4 = null;
                arg5 = null;
                arg6 = null;
                arg7 = null;
                intArg2 = 0;
                intArg3 = 0;
                intArg4 = 0;
                intArg5 = 0;
                intArg6 = 0;
                intArg7 = 0;
                inPool = true;
                sPool.add(this);
            }
        }
    }

    public SomeArgs acquire() {
        incrementRecycleCount();
        return this;
    }
}
