// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (play-services-gcm, not served by the
// Maven registry here). There is no Google Play services push service on this build: nothing is sent
// or received, and every send fails with IOException("SERVICE_NOT_AVAILABLE").
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GoogleCloudMessaging {

    /** Scope passed with token requests for push messages. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** Sends an upstream message to {@code to} (e.g. "123@gcm.googleapis.com"); always fails here. */
    public void send(String to, String msgId, Bundle data) throws IOException {
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
