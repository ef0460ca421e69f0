package com.navercorp.npush.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.navercorp.npush.GcmLogger;

public class GcmInstanceIDService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        GcmLogger.d("GCM TokenRefresh");
        // Re-registers with the stored sender id; if none was ever saved, null is passed and the
        // failure path reports the error.
        GcmInstanceHelper.getGcmTokenInBackground(this, GcmInstanceHelper.getGcmData(this,GcmInstanceHelper.PREF_SENDERID_GCM));
    }
}
