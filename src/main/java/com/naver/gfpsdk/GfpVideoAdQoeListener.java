package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Receives playback-quality events for one video ad. The adInfo argument may be null on load.
 * Every method has an empty default, so a listener overrides only the events it handles.
 */
public interface GfpVideoAdQoeListener {

    default void onAdStarted(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdResumed(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdPaused(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdSkipped(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdClicked(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdCompleted(GfpVideoAdQoeInfo adInfo) {
    }

    default void onAdLoaded(GfpVideoAdQoeInfo adinfo) {
    }

    default void onError(GfpError error) {
    }
}
