package com.naver.vapp.network.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;

/**
 * Logs app events (the "fb_mobile_*" events) to the app-events SDK the app starts in FBClientManager.
 */
public enum FirebaseLogger {
    INSTANCE;

    /**
     * Skipped while the SDK is not initialized, as FBClientManager.logAppDeactivate does.
     */
    public void logEvent(Context context, String eventName, Bundle params) {
        if (!FacebookAuthWrapper.getInstance().isSdkInitialized()) {
            return;
        }
        AppEventsLogger.newLogger(context).logEvent(eventName, params);
    }
}
