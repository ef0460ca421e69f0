package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.GfpErrorType;

/**
 * Base for adapters whose network can answer with either a banner or a native ad. creativeType
 * records which one loaded, and the event and log calls below are tagged with it.
 */
public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpCombinedAdAdapter.class.getSimpleName();

    public GfpBannerAdOptions bannerAdOptions;
    public GfpNativeAdOptions nativeAdOptions;
    public CombinedAdapterListener adapterListener;

    @VisibleForTesting
    public CreativeType creativeType = CreativeType.UNKNOWN;

    public GfpCombinedAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull AdModel adModel,
                                @NonNull EventReporter eventReporter,
                                @NonNull Bundle extraData) {
        super(context, adParam, adModel, eventReporter, extraData);
    }

    @Nullable
    public abstract View getBannerAdView();

    @Nullable
    public abstract GfpBannerAdSize getBannerAdSize();

    /**
     * Both option sets are required because the creative kind is not known until the load
     * completes. onCheckAndSetAdParam rejects a null for either one, and for the listener.
     */
    public final void requestAd(@NonNull GfpBannerAdOptions bannerAdOptions,
                                @NonNull GfpNativeAdOptions nativeAdOptions,
                                @NonNull CombinedAdapterListener adapterListener) {
        this.bannerAdOptions = bannerAdOptions;
        this.nativeAdOptions = nativeAdOptions;
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED");
        }
    }

    public final void adLoaded(GfpNativeAdMapper adMapper) {
        GfpLogger.d(LOG_TAG, "adLoaded[Native]");
        if (isActive()) {
            creativeType = CreativeType.NATIVE;
            saveMajorStateLog("LOADED");
            // Native ads have no banner size, so null is passed where banner loads pass their
            // size.
            eventReporter.fireAckImpEvent(creativeType, null, getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, adMapper);
        }
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded[Banner]");
        if (isActive()) {
            // The impression type is chosen per creative: banner options here, native options in
            // trackViewSuccess.
            activeViewImpressionType = bannerAdOptions.getActiveViewImpressionType();
            // creativeType is set before the null-view check, so the no-fill error and its logs
            // are already attributed to a banner.
            creativeType = CreativeType.BANNER;
            if (getBannerAdView() == null) {
                adError(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }
            saveMajorStateLog("LOADED");
            // A banner counts as rendered on load. A native ad only reaches RENDERED in
            // startTrackingView, so until then its errors are reported as load errors.
            saveMajorStateLog("RENDERED");
            initViewLocationMonitor(getBannerAdView());
            startViewLocationMonitor();
            eventReporter.fireAckImpEvent(creativeType, getBannerAdSize(), getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
        }
    }

    @Override
    public final void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        switch (getCurrentMajorStatus()) {
            case "PICKED":
            case "LOADED":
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
            case "DESTROYED":
            default:
                break;
        }
    }

    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("ATTACHED");
            // The banner size is passed even for native creatives; in that case it is whatever
            // getBannerAdSize returns.
            eventReporter.fireAttachedEvent(getCreativeType(), getBannerAdSize());
        }
    }

    @VisibleForTesting
    public void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(getCreativeType(), getBannerAdSize());
            getAdapterListener().onAdImpression(this);
        }
    }

    public final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(getCreativeType(), getBannerAdSize());
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(getCreativeType(), getBannerAdSize());
            getAdapterListener().onAdClicked(this);
        }
    }

    public final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView[%s]", getCreativeType());
        if (isActive()) {
            // Moves a native ad to RENDERED when the app starts tracking it, after which adError
            // reports start errors.
            saveMajorStateLog("RENDERED");
        }
    }

    public final void trackViewSuccess(@NonNull View view) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess[%s]", getCreativeType());
        if (isActive()) {
            activeViewImpressionType = nativeAdOptions.getActiveViewImpressionType();
            saveStateLog("TRACKED_VIEW");
            // Once a viewable impression has been counted, re-tracking only logs the event and
            // does not restart monitoring, so the same impression is not counted again.
            if (isAlreadyViewableImpression.get()) {
                return;
            }
            if (viewLocationMonitor == null) {
                initViewLocationMonitor(view);
            } else {
                // An existing monitor is stopped and pointed at the new view. The
                // rendered-impression flag is passed along, presumably so it does not fire again
                // for the new view.
                stopViewLocationMonitor();
                viewLocationMonitor.setTargetView(view, isAlreadyRenderedImpression.get());
            }
            startViewLocationMonitor();
        }
    }

    public final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView[%s]", getCreativeType());
        if (isActive()) {
            stopViewLocationMonitor();
            saveStateLog("UNTRACKED_VIEW");
        }
    }

    /**
     * Never returns null: when no listener is set, for example after destroy, a do-nothing
     * listener is created and kept.
     */
    @VisibleForTesting
    public final CombinedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // No-op fallback when no listener is set
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                                       @NonNull View bannerView,
                                       @Nullable GfpBannerAdSize bannerAdSize) {

                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                                       @NonNull GfpNativeAdMapper nativeAdMapper) {

                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {

                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adapter,
                                         @NonNull GfpError error) {

                }

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {

                }
            };
        }
        return adapterListener;
    }

    public final CreativeType getCreativeType() {
        return creativeType;
    }

    @Override
    @CallSuper
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        if (bannerAdOptions == null) {
            throw new InvalidParamException("Banner ad options is null.");
        }
        if (nativeAdOptions == null) {
            throw new InvalidParamException("Native ad options is null.");
        }
        if (adapterListener == null) {
            throw new InvalidParamException("Adapter listener is null.");
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        adAttached();
    }

    @Override
    public final void onActiveView() {
        super.onActiveView();
        adViewableImpression();
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        adapterListener = null;
        // Reset so any log made after destroy is not attributed to the previous creative.
        creativeType = CreativeType.UNKNOWN;
    }
}
