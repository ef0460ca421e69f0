package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;

/**
 * Base for native ad adapters: turns provider callbacks into state logs, reported events and
 * listener calls, each gated on isActive() so nothing fires once the adapter is no longer active.
 */
public abstract class GfpNativeAdAdapter extends GfpAdAdapter {
    private static final String LOG_TAG = GfpNativeAdAdapter.class.getSimpleName();

    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public NativeAdapterListener adapterListener;

    public GfpNativeAdAdapter(@NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull AdModel adModel,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraInfo) {
        super(context, adParam, adModel, eventReporter, extraInfo);
    }

    /**
     * Never returns null: when no listener is set, or after destroy() cleared it, a no-op listener
     * is installed so late callbacks from the provider are dropped instead of throwing.
     */
    public final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // No-op listener used when none has been set.
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {}

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {}

                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper mapper) {}

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {}
            };
        }
        return adapterListener;
    }

    /**
     * Final so the viewable impression is always reported when the base class signals an active
     * view.
     */
    @Override
    public final void onActiveView() {
        super.onActiveView();
        adViewableImpression();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        adAttached();
    }

    /**
     * Runs before the request; requestAd() sets both fields first, so reaching here without it
     * fails with InvalidParamException.
     */
    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        if (nativeAdOptions == null) {
            throw new InvalidParamException("Native ad options is null.");
        }
        // Checks the field, not getAdapterListener(), because the getter would install the no-op
        // listener and hide the missing one.
        if (adapterListener == null) {
            throw new InvalidParamException("Adapter listener is null.");
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * @param nativeAdOptions The {@link GfpNativeAdOptions} instance to request Native AD.
     * @param adapterListener The {@link NativeAdapterListener} instance for callback from the adapter.
     */
    public final void requestAd(@NonNull GfpNativeAdOptions nativeAdOptions,
                                @NonNull NativeAdapterListener adapterListener) {
        // Options and listener must be set before internalRequestAd(), which leads to the
        // parameter check that rejects nulls.
        this.nativeAdOptions = nativeAdOptions;
        this.adapterListener = adapterListener;
        // The impression type comes from the options and must be set before the request starts,
        // since view tracking later depends on it.
        activeViewImpressionType = nativeAdOptions.getActiveViewImpressionType();
        internalRequestAd();
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED");
        }
    }

    /**
     * @param error An instance of {@link GfpError} to explain error.
     */
    @Override
    public final void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        switch (getCurrentMajorStatus()) {
            case "PICKED":
            case "LOADED":
                // An error after ack impression (LOADED) is also notified as a load error.
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                // Only load errors cancel the request timeout; a start error comes after loading,
                // when no load timeout applies.
                removeTimeoutSetting();
                eventReporter.fireLoadErrorEvent(getLoadErrorTimeMillis(), error);
                getAdapterListener().onLoadError(this, error);
                break;
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                eventReporter.fireStartErrorEvent(getStartErrorTimeMillis(), error);
                getAdapterListener().onStartError(this, error);
                break;
            default:
                break;
        }
    }

    /**
     * @param gfpNativeAdMapper An instance of {@link GfpNativeAdMapper} mapped an ad object from the adapter.
     */
    public final void adLoaded(GfpNativeAdMapper gfpNativeAdMapper) {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            saveMajorStateLog("LOADED");
            eventReporter.fireAckImpEvent(CreativeType.NATIVE, null, getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, gfpNativeAdMapper);
        }
    }

    @VisibleForTesting
    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(CreativeType.NATIVE, null);
        }
    }

    public final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(CreativeType.NATIVE, null);
        }
    }

    /**
     * Not final, unlike the other event methods, so tests or subclasses can override it;
     * onActiveView() calls it.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(CreativeType.NATIVE, null);
            getAdapterListener().onAdImpression(this);
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(CreativeType.NATIVE, null);
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Moves the major status to RENDERED, after which adError() reports start errors instead of
     * load errors.
     */
    public final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView");
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    /**
     * @param adNativeAdView A view to be tracked.
     */
    public final void trackViewSuccess(@NonNull View adNativeAdView) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess");
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");

            if (isAlreadyViewableImpression.get()) {
                return;
            }

            if (viewLocationMonitor == null) {
                initViewLocationMonitor(adNativeAdView);
            } else {
                stopViewLocationMonitor();
                viewLocationMonitor.setTargetView(adNativeAdView, isAlreadyRenderedImpression.get());
            }
            startViewLocationMonitor();
        }
    }

    public final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView");
        if (isActive()) {
            stopViewLocationMonitor();
            saveStateLog("UNTRACKED_VIEW");
        }
    }

}
