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
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;

/**
 * Counterpart of GfpNativeAdAdapter for native simple ads; it also reports a rendered impression
 * when the base class signals a 1px impression.
 */
public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter {
    private static final String LOG_TAG = GfpNativeSimpleAdAdapter.class.getSimpleName();

    public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    @VisibleForTesting
    public NativeSimpleAdapterListener adapterListener;

    public GfpNativeSimpleAdAdapter(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull AdModel adModel,
                                    @NonNull EventReporter eventReporter,
                                    @NonNull Bundle extraInfo) {
        super(context, adParam, adModel, eventReporter, extraInfo);
    }

    /**
     * Never returns null: when no listener is set, or after destroy() cleared it, a no-op listener
     * absorbs callbacks. Not final here, so a subclass may override it.
     */
    public NativeSimpleAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // No-op listener used when none has been set.
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {}

                @Override
                public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {}

                @Override
                public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter,
                        @NonNull GfpNativeSimpleAdMapper mapper) {}

                @Override
                public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}
            };
        }
        return adapterListener;
    }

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

    @CallSuper
    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        if (nativeSimpleAdOptions == null) {
            throw new InvalidParamException("Native simple ad options is null.");
        }
        // Checks the field, not the getter, which would install a no-op listener and hide the
        // missing one.
        if (adapterListener == null) {
            throw new InvalidParamException("Adapter listener is null.");
        }
    }

    /**
     * Final so every 1px signal from the base class leads to a rendered impression event.
     */
    @Override
    public final void onImpress1px() {
        super.onImpress1px();
        adRenderedImpression();
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * @param nativeSimpleAdOptions The {@link GfpNativeSimpleAdOptions} instance to request Native Simple AD.
     * @param adapterListener The {@link NativeSimpleAdapterListener} instance for callback from the adapter.
     */
    public final void requestAd(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                                @NonNull NativeSimpleAdapterListener adapterListener) {
        // Options and listener must be set before internalRequestAd() triggers the parameter
        // check.
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.adapterListener = adapterListener;
        // The impression type must be taken from the options before the request starts.
        activeViewImpressionType = nativeSimpleAdOptions.getActiveViewImpressionType();
        internalRequestAd();
    }

    /**
     * @param nativeSimpleMapper An instance of {@link GfpNativeSimpleAdMapper} mapped an ad object from the adapter.
     */
    public final void adLoaded(@NonNull GfpNativeSimpleAdMapper nativeSimpleMapper) {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            // After LOADED, errors are still reported as load errors until startTrackingView()
            // sets RENDERED.
            saveMajorStateLog("LOADED");
            eventReporter.fireAckImpEvent(CreativeType.NATIVE, null, getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, nativeSimpleMapper);
        }
    }

    @VisibleForTesting
    public void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(CreativeType.NATIVE, null);
        }
    }

    @VisibleForTesting
    public final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(CreativeType.NATIVE, null);
            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Not final so tests or subclasses can override it; onAttached() calls it.
     */
    @VisibleForTesting
    public void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(CreativeType.NATIVE, null);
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

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED");
        }
    }

    /**
     * Moves the major status to RENDERED, so later errors are reported as start errors.
     */
    public final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView");
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    /**
     * @param adNativeView A view to be tracked.
     */
    public final void trackViewSuccess(@NonNull View adNativeView) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess");
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");

            if (isAlreadyViewableImpression.get()) {
                return;
            }

            if (viewLocationMonitor == null) {
                initViewLocationMonitor(adNativeView);
            } else {
                stopViewLocationMonitor();
                viewLocationMonitor.setTargetView(adNativeView, isAlreadyRenderedImpression.get());
            }
            startViewLocationMonitor();
        }
    }

    /**
     * Stops the monitor before logging UNTRACKED_VIEW; when the adapter is inactive, neither
     * happens.
     */
    public final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView");
        if (isActive()) {
            stopViewLocationMonitor();
            saveStateLog("UNTRACKED_VIEW");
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
}
