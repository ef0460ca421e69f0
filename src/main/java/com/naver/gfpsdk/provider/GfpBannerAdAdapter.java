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
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.GfpErrorType;

import java.util.Map;

/**
 * Base for banner-only adapters. Each ad* callback is a no-op once the adapter is no longer
 * active, so late callbacks from a network SDK after destroy produce no logs, events or listener
 * calls.
 */
public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpBannerAdAdapter.class.getSimpleName();

    @VisibleForTesting
    public BannerAdapterListener adapterListener;
    public GfpBannerAdOptions bannerAdOptions;
    public BannerViewLayoutType layoutType;
    public HostParam hostParam;

    public GfpBannerAdAdapter(@NonNull Context context,
                              @NonNull AdParam adParam,
                              @NonNull AdModel adModel,
                              @NonNull EventReporter eventReporter,
                              @NonNull Bundle extraData) {
        super(context, adParam, adModel, eventReporter, extraData);
    }

    @Nullable
    public abstract View getAdView();

    @Nullable
    public abstract GfpBannerAdSize getAdSize();

    /**
     * @return true if the adapter reports impressions itself, so {@link #onImpress1px()}
     * does not fire a rendered impression.
     */
    public boolean hasImpressionCallback() {
        return false;
    }

    /**
     * Options and listener must be stored before internalRequestAd(), because onCheckAndSetAdParam
     * rejects a null bannerAdOptions or adapterListener with InvalidParamException.
     */
    public final void requestAd(@NonNull GfpBannerAdOptions bannerAdOptions,
                                @NonNull BannerAdapterListener adapterListener) {
        this.bannerAdOptions = bannerAdOptions;
        this.adapterListener = adapterListener;
        this.layoutType = bannerAdOptions.getBannerViewLayoutType();
        this.hostParam = bannerAdOptions.getHostParam();
        // The impression type comes from the options here, before any view is monitored, so the
        // monitor started in adLoaded uses it.
        this.activeViewImpressionType = bannerAdOptions.getActiveViewImpressionType();
        internalRequestAd();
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
            // A load with no view is turned into a no-fill load error instead of a success, so the
            // listener never receives a null adView.
            if (getAdView() == null) {
                adError(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }
            // LOADED and RENDERED are both recorded at once: a banner is considered rendered as
            // soon as its view exists, so a later adError reports a start error, not a load error.
            saveMajorStateLog("LOADED");
            saveMajorStateLog("RENDERED");
            // View monitoring starts before the listener is told, so impressions are measured from
            // the moment the view is handed over.
            initViewLocationMonitor(getAdView());
            startViewLocationMonitor();
            eventReporter.fireAckImpEvent(CreativeType.BANNER, getAdSize(), getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
        }
    }

    @Override
    public final void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // The major status picks the error kind: before rendering it is a load error and cancels
        // the load timeout; after rendering it is a start error. After destroy, and for any other
        // status, the error is dropped.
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
        GfpLogger.d(LOG_TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(CreativeType.BANNER, getAdSize());
        }
    }

    public final void adSizeChanged() {
        GfpLogger.d(LOG_TAG, "adSizeChanged");
        if (isActive()) {
            getAdapterListener().onAdSizeChanged(this, getAdSize());
        }
    }

    public final void adMetaChanged(Map<String, String> metaData) {
        GfpLogger.d(LOG_TAG, "adMetaChanged");
        if (isActive()) {
            getAdapterListener().onAdMetaChanged(this, metaData);
        }
    }

    /**
     * Returns whether the impression was recorded, so an overriding subclass can tell if the
     * adapter was still active.
     */
    @CallSuper
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public boolean adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(CreativeType.BANNER, getAdSize());
            return true;
        }
        return false;
    }

    @CallSuper
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public boolean adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(CreativeType.BANNER, getAdSize());
            // Only the viewable impression reaches the listener as onAdImpression; the rendered
            // impression is reported to the event reporter only.
            getAdapterListener().onAdImpression(this);
            return true;
        }
        return false;
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(CreativeType.BANNER, getAdSize());
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Never returns null: when no listener is set, for example after destroy, a do-nothing
     * listener is created and kept so callers need no null checks.
     */
    @VisibleForTesting
    public final BannerAdapterListener getAdapterListener() {
         if (adapterListener == null) {
            // No-op fallback when no listener is set
            adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter,
                                       @NonNull View adView,
                                       @Nullable GfpBannerAdSize adSize) {
                }

                @Override
                public void onStartError(@NonNull GfpBannerAdAdapter adapter,
                                         @NonNull GfpError error) {
                }

                @Override
                public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
                }

                @Override
                public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @Nullable GfpBannerAdSize adSize) {
                }

                @Override
                public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> metaData) {
                }

                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    @Override
    @CallSuper
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        // A null field here means requestAd was not used or received null.
        if (bannerAdOptions == null) {
            throw new InvalidParamException("Banner ad options is null.");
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
    public final void onImpress1px() {
        super.onImpress1px();
        // Adapters whose network reports rendered impressions itself override
        // hasImpressionCallback, so the 1px signal does not count the same impression twice.
        if (!hasImpressionCallback()) {
            adRenderedImpression();
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        // Dropping the listener means any later getAdapterListener call gets the no-op listener
        // instead of calling back into the owner.
        adapterListener = null;
    }
}
