package com.naver.logrider.android.core.api;

import com.zentemex.hmac.security.client.MACManager;
import com.naver.logrider.android.core.LibraryExceptionManager;
import com.naver.logrider.android.property.APIProperty;

import java.util.concurrent.Future;

/**
 * Resyncs the MAC client's clock with the server.
 */
public class MACManagerHelper {
    public static void syncServerTime() {
        try {
            int timeoutMillis = APIProperty.timeoutMillis;
            // The same timeout is used for both the connect and the read limits. get() blocks the
            // caller until the sync completes. Failures are only reported.
            Future<Long> serverTimeSyncTask = MACManager.configure(timeoutMillis, timeoutMillis);
            if (serverTimeSyncTask != null) {
                serverTimeSyncTask.get();
            }
        } catch (Exception e) {
            LibraryExceptionManager.report(e);
        }
    }
}
