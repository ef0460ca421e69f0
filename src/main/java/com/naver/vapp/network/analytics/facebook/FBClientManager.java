package com.naver.vapp.network.analytics.facebook;

import android.annotation.SuppressLint;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

public class FBClientManager {

    private static boolean initialized;

    /**
     * Limiting event and data usage is applied once per process, before the SDK is started.
     */
    @SuppressLint("CheckResult")
    public static void logAppActivate(final Context context) {
        if (!initialized) {
            FacebookSdk.setLimitEventAndDataUsage(context, true);
            initialized = true;
        }
        // SDK start-up runs in the background, and the activation event is logged on the main
        // thread only if start-up reports success. Errors are ignored, so a failed start-up just
        // skips the event.
        FacebookAuthWrapper.getInstance().initializeSdk().subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler()).subscribe(initialized -> {
            if (initialized) {
                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                logger.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
                logger.flush();
            }
        }, __ -> {

        });

    }


    /**
     * Skipped unless the SDK is already initialized, so a deactivate call before any activate logs
     * nothing.
     */
    public static void logAppDeactivate(Context context) {
        if (!FacebookAuthWrapper.getInstance().isSdkInitialized()) {
            return;
        }
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(AppEventsConstants.EVENT_NAME_DEACTIVATED_APP);
        logger.flush();
    }

}
