package com.naver.logrider.android.core;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Locker {
    // writeLock guards the log file, flushLock guards sending of flush and chunk files
    public static final Lock writeLock = new ReentrantLock(true);
    public static final Lock flushLock = new ReentrantLock(true);
}
