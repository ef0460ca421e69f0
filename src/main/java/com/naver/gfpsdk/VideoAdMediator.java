package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.util.StateLogCreator;

/**
 * Runs the waterfall for video ads, with GfpVideoAdOptions as the mutable parameter passed to each
 * adapter.
 */
public final class VideoAdMediator extends AdMediator<GfpVideoAdAdapter, GfpVideoAdOptions> {
    private static final String LOG_TAG = VideoAdMediator.class.getSimpleName();

    @VisibleForTesting
    public final GfpVideoAdManager videoAdManager;

    public VideoAdMediator(@NonNull Context context,
                           @NonNull AdParam adParam,
                           @NonNull GfpVideoAdManager videoAdManager) {
        super(context, adParam);
        this.videoAdManager = videoAdManager;
    }

    @Override
    public final long getRequestTimeout() {
        // A positive timeout from the video ad manager wins; zero or less falls back to the SDK
        // default for video.
        return videoAdManager.getTimeoutMillis() > 0 ?
                videoAdManager.getTimeoutMillis() : adManager.getVideoAdRequestTimeout();
    }

    @Override
    public void onChangedMediationState(@NonNull StateLogCreator.StateLog stateLog) {
        stateLogList.add(stateLog);
        videoAdManager.changedState(stateLog);
    }

    @Override
    public final void onFailed(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        videoAdManager.failedToLoad(error);
    }

    @Override
    public void onFailedToLogEvent(String logUrl, String errorMessage) {
        videoAdManager.failedToLog(logUrl, errorMessage);
    }

    @Override
    public void onSuccessToLogEvent(String logUrl) {
        videoAdManager.successToLog(logUrl);
    }

    /**
     * Every picked adapter is already a video adapter, so no type dispatch is needed and none is
     * skipped.
     */
    @Override
    public void onPickedAdapter(@NonNull GfpVideoAdAdapter adAdapter) {
        this.adapterProcessor.setAdapterStrategy(
                new VideoAdapterStrategy(adAdapter, mutableParam, videoAdManager));
        this.adapterProcessor.requestAd();
    }
}
