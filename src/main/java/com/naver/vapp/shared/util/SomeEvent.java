package com.naver.vapp.shared.util;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Pooled event carrier; callers must not touch an event after recycle, since it may be handed out
 * again.
 */
public class SomeEvent {
    public int what;

    public int arg1;
    public int arg2;
    public int arg3;
    public int arg4;

    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;

    private static final Object poolLock = new Object();

    private static Queue<SomeEvent> pool = new LinkedList<>();
    private static final int MAX_POOL_SIZE = 20;

    private SomeEvent() {
    }

    public static SomeEvent obtain() {
        synchronized (poolLock) {
            if (!pool.isEmpty()) {
                // A reused event has its fields already cleared by recycle.
                return pool.poll();
            } else {
                return new SomeEvent();
            }
        }
    }

    public static SomeEvent obtainWhat(int what) {
        return obtainFull(what, 0, null);
    }

    public static SomeEvent obtainWhatObj(int what, Object obj1) {
        return obtainFull(what, 0, obj1);
    }

    public static SomeEvent obtainWhatArg(int what, int arg1) {
        return obtainFull(what, arg1, null);
    }

    public static SomeEvent obtainFull(int what, int arg1, Object obj1) {
        SomeEvent event = obtain();
        event.what = what;
        event.arg1 = arg1;
        event.obj1 = obj1;
        return event;
    }

    private void clearFields() {
        this.what = 0;
        this.arg1 = 0;
        this.arg2 = 0;
        this.arg3 = 0;
        this.arg4 = 0;
        this.obj1 = null;
        this.obj2 = null;
        this.obj3 = null;
        this.obj4 = null;
    }

    public void recycle() {
        synchronized (poolLock) {
            // Beyond 20 pooled events extra instances are left to the garbage collector, and their
            // fields are not cleared.
            if (pool.size() < MAX_POOL_SIZE) {
                clearFields();
                pool.add(this);
            }
        }
    }
}
