package com.navercorp.nni.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.navercorp.nni.NNILogger;

/**
 * Access to what the push service needs from the device: a partial wake lock while packets are
 * handled, the network operator codes sent to the servers, and the check that an intent's target
 * package can take a push broadcast.
 */
public class PermissionManager {

    private PermissionManager() {
    }

    /**
     * Returns true when the intent's target package is installed and declares a receiver for it, so
     * the broadcast may be sent.
     */
    public static boolean checkAndUpdateIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        String packageName = intent.getPackage();
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            NNILogger.e(e);
            return false;
        }
        return !context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
    }

    /**
     * One partial wake lock for the service, taken with a timeout while a packet is read and let go
     * when its reply has been handled.
     */
    public static class WakeLockWrapper {
        private static WakeLockWrapper instance;
        private final PowerManager.WakeLock wakeLock;

        private WakeLockWrapper(Context context) {
            PowerManager.WakeLock lock = null;
            try {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NNI:WakeLock");
                    lock.setReferenceCounted(true);
                }
            } catch (Exception e) {
                NNILogger.e(e);
            }
            wakeLock = lock;
        }

        public static synchronized WakeLockWrapper getInstance(Context context) {
            if (instance == null && context != null) {
                instance = new WakeLockWrapper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return instance;
        }

        /** Returns false when the lock could not be taken. */
        public boolean acquire(long timeoutMs) {
            if (wakeLock == null) {
                return false;
            }
            try {
                wakeLock.acquire(timeoutMs);
                return true;
            } catch (Exception e) {
                NNILogger.e(e);
                return false;
            }
        }

        /** Returns false when the lock was not held or could not be let go. */
        public boolean release() {
            if (wakeLock == null || !wakeLock.isHeld()) {
                return false;
            }
            try {
                wakeLock.release();
                return true;
            } catch (Exception e) {
                NNILogger.e(e);
                return false;
            }
        }
    }

    /**
     * The network operator of the device: mobile country code, mobile network code and network type.
     * A code that is not known is -1.
     */
    public static class OperatorWrapper {
        private final int countryCode;
        private final int operatorCode;
        private final int networkType;

        private OperatorWrapper(Context context) {
            int mcc = -1;
            int mnc = -1;
            int type = 0;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String operator = tm.getNetworkOperator();
                    // The operator string is the 3-digit MCC followed by the 2 or 3-digit MNC.
                    if (operator != null && operator.length() > 3) {
                        mcc = Integer.parseInt(operator.substring(0, 3));
                        mnc = Integer.parseInt(operator.substring(3));
                    }
                    type = tm.getNetworkType();
                }
            } catch (Exception e) {
                NNILogger.e(e);
            }
            countryCode = mcc;
            operatorCode = mnc;
            networkType = type;
        }

        /** Read anew on each call, since the operator changes when roaming. */
        public static OperatorWrapper getInstance(Context context) {
            return new OperatorWrapper(context);
        }

        public int getCountryCode() {
            return countryCode;
        }

        public int getOperatorCode() {
            return operatorCode;
        }

        public int getNetworkType() {
            return networkType;
        }
    }
}
