package com.naver.gfpsdk.provider.mraid;

import androidx.annotation.VisibleForTesting;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public class MraidOrientation {
    public static final String PORTRAIT = "portrait";
    public static final String LANDSCAPE = "landscape";
    public static final String NONE = "none";

    /**
     * Defaults allow rotation and force nothing, for ads that send no orientation properties.
     */
    @VisibleForTesting public boolean allowOrientationChange = true;
    @VisibleForTesting public String forceOrientation = NONE;

    public boolean isAllowOrientationChange() {
        return this.allowOrientationChange;
    }

    public void setAllowOrientationChange(boolean allowOrientationChange) {
        this.allowOrientationChange = allowOrientationChange;
    }

    public String getForceOrientation() {
        return this.forceOrientation;
    }

    public void setForceOrientation(String forceOrientation) {
        // A null value keeps the current orientation instead of clearing it.
        if (forceOrientation != null) {
            this.forceOrientation = forceOrientation;
        }
    }
}
