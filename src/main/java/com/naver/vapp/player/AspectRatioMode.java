package com.naver.vapp.player;

/**
 * How VPlayerSurfaceView fits the video: inside the view keeping its ratio, or filling the view and cropping.
 */
public enum AspectRatioMode {
    KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW,
    KEEP_ASPECT_RATIO_FILL_VIEW
}
