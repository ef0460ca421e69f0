package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Receives playback-quality events for one video ad. The adInfo argument may be null on load.
 */
public interface GfpVideoAdQoeListener {

    void onAdStarted(GfpVideoAdQoeInfo adInfo);

    void onAdResumed(GfpVideoAdQoeInfo adInfo);

    void onAdPaused(GfpVideoAdQoeInfo adInfo);

    void onAdSkipped(GfpVideoAdQoeInfo adInfo);

    void onAdClicked(GfpVideoAdQoeInfo adInfo);

    void onAdCompleted(GfpVideoAdQoeInfo adInfo);

    void onAdLoaded(GfpVideoAdQoeInfo adinfo);

    void onError(GfpError error);
}
