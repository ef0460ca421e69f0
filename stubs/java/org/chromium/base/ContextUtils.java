// Stand-in for Chromium's base ContextUtils (org.chromium.base), written from this app's
// callers: keeps the application context for the streaming library's native side.
package org.chromium.base;

import android.content.Context;

public final class ContextUtils {

    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void initApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Hands the context to native code; there is no native side here. */
    public static void initApplicationContextForNative() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
