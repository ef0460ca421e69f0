package com.rennetec.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

@RequiresApi
public class ProximityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @Override
    public void onActivityResumed(Activity activity) {
        // ActivityEventTracker may hand back null, in which case the resume is logged as an error
        // and not recorded.
        final Context context = activity.getApplicationContext();
        ActivityEventTracker trackerEvents = ActivityEventTracker.getInstance(context);
        if (trackerEvents == null){
            SdkLog.error(context, "ProximitySDK", "ProximityLifecycleCallbacks: onActivityResumed: eventList is null");
            return;
        }
        trackerEvents.recordResume(context);

        SdkLog.info(context, "ProximitySDK", "ProximityLifecycleCallbacks: onActivityResumed: " + activity.toString() );
    }

    /**
     * Kept as an overridable method so the pause timestamp can be supplied by a subclass instead
     * of the system clock.
     */
    protected long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The time is taken before the tracker lookup, so the recorded pause time does not include
        // that lookup.
        final long timeNow = getCurrentTime();
        final Context context = activity.getApplicationContext();
        ActivityEventTracker trackerEvents = ActivityEventTracker.getInstance(context);
        if (trackerEvents == null) {
            SdkLog.error(context, "ProximitySDK", "ProximityLifecycleCallbacks: onActivityPaused: eventList is null");
            return;
        }
        trackerEvents.recordPause(context, timeNow);
        SdkLog.info(context, "ProximitySDK", "ProximityLifecycleCallbacks: onActivityPaused: removing activity " + activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
