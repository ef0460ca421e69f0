package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Defines interface for callbacks on {@link GfpVideoAd} operations.
 */
public class VideoAdListener {
    /**
     * Called when a {@link GfpVideoAd} has been loaded so it is ready to be shown later.
     *
     * @param gfpVideoAd video ad loaded.
     */
    public void onAdLoaded(GfpVideoAd gfpVideoAd) {
    }

    /**
     * Called when a {@link GfpVideoAd} fails to load. The {@link GfpError} object passed by parameter to
     * this method contains a specific error code, and a loose error description.
     *
     * @param gfpVideoAd video ad.
     * @param error      error that describes the failure.
     */
    public void onError(GfpVideoAd gfpVideoAd, GfpError error) {
    }

    /**
     * Called when a {@link GfpVideoAd} is ready to start linear playback.
     *
     * @param gfpVideoAd video ad to be ready to start.
     */
    public void onAdStartReady(GfpVideoAd gfpVideoAd) {

    }

    /**
     * Called when a {@link GfpVideoAd} is ready to start non-linear playback.
     *
     * @param gfpVideoAd video ad to be ready to start.
     */
    public void onAdNonLinearStartReady(GfpVideoAd gfpVideoAd) {

    }

    /**
     * Called when a {@link GfpVideoAd} linear playback has been started.
     *
     * @param gfpVideoAd starting video
     */
    public void onAdStarted(GfpVideoAd gfpVideoAd) {
    }

    /**
     * Called when a {@link GfpVideoAd} completed the playback.
     *
     * @param gfpVideoAd complete video ad.
     */
    public void onAdCompleted(GfpVideoAd gfpVideoAd) {
    }

    /**
     * Called when a {@link GfpVideoAdManager} fires a click event.
     *
     * @param gfpVideoAd video ad.
     */
    public void onAdClicked(GfpVideoAd gfpVideoAd) {
    }

    /**
     * Called when a {@link GfpVideoAdManager} fires a click event.
     *
     * @param gfpVideoAd video ad.
     * @param clickTrackerUrls click link url
     * @return true to handle the click yourself; false to let the SDK handle the link.
     */
    public boolean handleClick(GfpVideoAd gfpVideoAd, String... clickTrackerUrls) {
        return false;
    }
}
