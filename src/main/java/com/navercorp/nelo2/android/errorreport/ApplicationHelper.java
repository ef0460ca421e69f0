/*
 * Static wrapper that hands the given callbacks straight to the application's own
 * registerActivityLifecycleCallbacks.
 */
package com.navercorp.nelo2.android.errorreport;

import android.app.Application;

/**
 * Registers lifecycle callbacks on the application.
 */
public final class ApplicationHelper {
    /**
     * Never instantiated; only the static method is used.
     */
    private ApplicationHelper() {
    }

    public static void registerActivityLifecycleCallbacks(Application application, ActivityLifecycleCallbacksCompat callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
