package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;


import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdOptions;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;

/**
 * Base for video adapters: subclasses report player events through the final ad* methods, which
 * record state, fire tracking events and notify the listener.
 */
public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpVideoAdAdapter.class.getSimpleName();

    @VisibleForTesting
    public VideoAdapterListener adapterListener;

    public GfpVideoAdOptions videoAdOptions;

    public GfpVideoAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adInfo, @NonNull EventReporter eventReporter, @NonNull Bundle extraDataBundle) {
        super(context, adParam, adInfo, eventReporter, extraDataBundle);
    }

    public abstract AdVideoPlayerController getPlayerController();

    public abstract GfpVideoAdQoeInfo getQoeInfo();

    @Override
    public final void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        // The major status decides which error this is: before rendering it is a load error, after
        // it a start error, and once destroyed nothing is reported.
        switch (getCurrentMajorStatus()) {
            case "PICKED":
            case "LOADED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                // Load errors cancel the pending timeout so it cannot fire a second failure after
                // this one.
                removeTimeoutSetting();
                eventReporter.fireLoadErrorEvent(getLoadErrorTimeMillis(), error);
                getAdapterListener().onLoadError(this, error);
                break;

            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                eventReporter.fireStartErrorEvent(getStartErrorTimeMillis(), error);
                getAdapterListener().onStartError(this, error);
                break;

            case "DESTROYED":
            default:
                break;
        }
    }

    public final VideoAdapterListener getAdapterListener() {
        // Lazily installs a listener that ignores every event, so callbacks after destroy() or
        // before requestAd() never hit null.
        if (adapterListener == null) {
            // No-op listener used when none has been set
            adapterListener = new VideoAdapterListener() {
                @Override
                public boolean handleClick(GfpVideoAdAdapter adapter, String... urls) {
                    // Even the no-op listener keeps the interface's default click answer.
                    return VideoAdapterListener.super.handleClick(adapter, urls);
                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
                }
            };
        }
        return adapterListener;
    }

    @Override
    @CallSuper
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        // Each option checked here is dereferenced later when the player is built, so a missing
        // one fails the request up front.
        if (videoAdOptions == null) {
            throw new InvalidParamException("Video ad options is null.");
        }
        if (videoAdOptions.getAdVideoPlayer() == null) {
            throw new InvalidParamException("Ad video player is null.");
        }
        if (videoAdOptions.getAdUiContainer() == null) {
            throw new InvalidParamException("Ad ui container is null.");
        }
        if (videoAdOptions.getLinearAdType() == null) {
            throw new InvalidParamException("Linear ad type is null.");
        }
        // requestAd() stores the listener before internalRequestAd(), so this check sees the
        // caller's listener, not the lazy no-op one.
        if (adapterListener == null) {
            throw new InvalidParamException("Adapter listener is null.");
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();

        // Clearing the listener means later callbacks go to the no-op listener instead of the
        // released caller.
        adapterListener = null;
    }

    /**
     * Options and listener must be set before internalRequestAd(), since parameter checks and the
     * request read them.
     */
    public final void requestAd(@NonNull GfpVideoAdOptions videoAdOptions, @NonNull VideoAdapterListener adapterListener) {
        this.videoAdOptions = videoAdOptions;
        this.adapterListener = adapterListener;

        internalRequestAd();
    }

    /*
     * Ad events.
     */
    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");
        // Every event is dropped unless the adapter is still active, so late player callbacks
        // after destroy are ignored.
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(CreativeType.VIDEO, null);
        }
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED");
        }
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            // LOADED and RENDERED are major states; adError() uses them to classify errors as load
            // or start errors.
            saveMajorStateLog("LOADED");
            eventReporter.fireAckImpEvent(CreativeType.VIDEO, null, getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this);
        }
    }

    public final void adRequestedToStart() {
        GfpLogger.d(LOG_TAG, "adRequestedToStart");
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    public final void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(CreativeType.VIDEO, null);
            getAdapterListener().onAdStarted(this);
        }
    }

    public final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(CreativeType.VIDEO, null);
        }
    }

    public final void adPaused() {
        GfpLogger.d(LOG_TAG, "adPaused");
        if (isActive()) {
            saveStateLog("PAUSED");
            getAdapterListener().onAdPaused(this);
        }
    }

    public final void adResumed() {
        GfpLogger.d(LOG_TAG, "adResumed");
        if (isActive()) {
            saveStateLog("RESUMED");
            getAdapterListener().onAdResumed(this);
        }
    }

    public final void adCompleted() {
        GfpLogger.d(LOG_TAG, "adCompleted");
        if (isActive()) {
            saveStateLog("COMPLETED");
            getAdapterListener().onAdCompleted(this);
        }
    }

    public final void adSkipped() {
        GfpLogger.d(LOG_TAG, "adSkipped");
        if (isActive()) {
            saveStateLog("SKIPPED");
            getAdapterListener().onAdSkipped(this);
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(CreativeType.VIDEO, null);
            getAdapterListener().onAdClicked(this);
        }
    }
}
