package com.navercorp.nelo2.android.errorreport;

import android.app.Application;

/**
 * Activity lifecycle callbacks as registered by ApplicationHelper.
 */
public interface ActivityLifecycleCallbacksCompat extends Application.ActivityLifecycleCallbacks {
}
