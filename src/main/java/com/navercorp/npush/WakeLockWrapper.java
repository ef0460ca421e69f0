package com.navercorp.npush;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

/**
 * One process-wide wake lock holder that acquires only while the screen is off and can release
 * itself after a timeout on its own handler thread.
 */
public class WakeLockWrapper {
    private static WakeLockWrapper wakeLockWrapper;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock = null;
    private HandlerThread wakeLockHandlerThread;
    private Handler wakeLockHandler;
    Runnable mReleaser = new Runnable() {
        @Override
        public void run() {
            release();
        }
    };

    /**
     * Without WAKE_LOCK permission every field stays null, so acquire and release become no-ops.
     */
    WakeLockWrapper(Context context, int wakeLockLevel, String tag) {
        if (WakeLockWrapper.hasWakeLockPermission(context)) {
            pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(wakeLockLevel, tag);
            wakeLockHandlerThread = new HandlerThread("FCM_WakeLock");
            wakeLockHandlerThread.start();
            wakeLockHandler = new Handler(wakeLockHandlerThread.getLooper());
        }
    }

    public void close(){
        if(wakeLockHandlerThread != null){
            wakeLockHandlerThread.quit();
            release();
            // Clearing the singleton lets the next getWakeLock build a fresh wrapper with a new
            // handler thread.
            wakeLockWrapper = null;
        }
    }

    /**
     * Level and tag only apply on first creation; later calls return the existing wrapper
     * unchanged.
     */
    public synchronized static WakeLockWrapper getWakeLock(Context context, int wakeLockLevel, String tag) {
        if (wakeLockWrapper == null) {
            wakeLockWrapper = new WakeLockWrapper(context, wakeLockLevel, tag);
        }
        return wakeLockWrapper;
    }

    public synchronized static boolean hasWakeLockPermission(Context context) {
        return context.getPackageManager().checkPermission(
                android.Manifest.permission.WAKE_LOCK,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public synchronized void acquire() {
        if (!isAvailable()) {
            return;
        }
        // Skipped if the lock is already held, so repeated acquires never stack references on the
        // lock.
        if (isWakeLockAvailable()) {
            wakeLock.acquire();
            GcmLogger.warn("[GcmBaseIntentService] WakeLock : Acquiring wakelock");
        }
    }

    public synchronized void acquire(long timeout) {
        if (!isAvailable()) {
            return;
        }
        if (isWakeLockAvailable()) {
            wakeLock.acquire();
            GcmLogger.warn("[GcmBaseIntentService] WakeLock : Acquiring wakelock");
            // The timed release goes through the handler rather than PowerManager, so release()
            // can cancel it by removing mReleaser.
            if (!wakeLockHandler.postDelayed(mReleaser, timeout)) {
                wakeLock.release();
                wakeLock.acquire(timeout);
            }
        }
    }

    public synchronized void release() {
        if (wakeLockHandler != null && wakeLock != null) {
            try {
                // Cancels any pending timed release so it cannot fire against a later acquire.
                wakeLockHandler.removeCallbacks(mReleaser);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                    GcmLogger.warn("[GcmBaseIntentService] WakeLock : Releasing wakelock");
                }
            } catch (Exception e) {
                GcmLogger.e(e);
            }
        }
    }

    private synchronized boolean isWakeLockAvailable() {
        return wakeLock != null && !wakeLock.isHeld();
    }

    private synchronized boolean isAvailable() {
        // Acquiring is skipped while the screen is on, since the device is awake anyway.
        return pm != null && !pm.isScreenOn();
    }
}
