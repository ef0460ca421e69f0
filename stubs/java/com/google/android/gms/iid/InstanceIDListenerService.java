// Stand-in for com.google.android.gms.iid.InstanceIDListenerService (play-services-iid, not served by
// the Maven registry here). A plain Android Service: with no Google Play services on this build no
// token is ever refreshed, so onTokenRefresh is never called from here.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the tokens held for this app should be requested again. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
