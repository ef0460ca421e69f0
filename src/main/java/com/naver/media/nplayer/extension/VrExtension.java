package com.naver.media.nplayer.extension;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A common interface for VR extensions.
 */
public interface VrExtension extends Extension {

    /**
     * Display mode values; only these three are accepted where the DisplayMode annotation is
     * checked.
     */
    int MODE_NORMAL = 0;
    int MODE_STEREO = 1;
    int MODE_DOME = 2;

    @IntDef({MODE_NORMAL, MODE_STEREO, MODE_DOME})
    @Retention(RetentionPolicy.SOURCE)
    @interface DisplayMode {
    }

    /**
     * Action name used to request a display-mode change, separate from the integer mode constants
     * above.
     */
    String ACTION_DISPLAY_MODE = "nplayerx.vr.ACTION_DISPLAY_MODE";

    /**
     * Gets the current display mode.
     *
     * @return the current display mode
     */
    @DisplayMode
    int getDisplayMode();

    /**
     * Changes the display mode.
     *
     * @param mode a display mode. one of {@link #MODE_NORMAL}, {@link #MODE_STEREO}, {@link #MODE_DOME}
     */
    void setDisplayMode(@DisplayMode int mode);

}
