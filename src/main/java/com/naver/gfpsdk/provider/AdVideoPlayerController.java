package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;

/**
 * Drives a loaded video ad for GfpVideoAdManager. Providers without non-linear ads, media info
 * or loudness data keep the defaults, which give null and do nothing.
 */
public interface AdVideoPlayerController {

    void start();

    void pause();

    void resume();

    boolean hasVideoStarted();

    default NonLinearAdInfo getNonLinearAdInfo() {
        return null;
    }

    default VideoMediaInfo getVideoMediaInfo() {
        return null;
    }

    default String getLoudnessInfo() {
        return null;
    }

    default void showOverlayUi() {
    }

    default void hideOverlayUi() {
    }
}
