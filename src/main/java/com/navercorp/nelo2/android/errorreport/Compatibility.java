package com.navercorp.nelo2.android.errorreport;

import android.os.Build;

/**
 * Platform checks used by the crash handler.
 */
public final class Compatibility {
    private Compatibility() {
    }

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }
}
