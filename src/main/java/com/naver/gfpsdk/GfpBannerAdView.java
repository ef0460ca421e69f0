package com.naver.gfpsdk;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.provider.BannerAdMutableParam;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Banner view that runs mediation through BannerAdMediator and relays its callbacks to the
 * listeners. Every listener is optional and null-checked.
 */
public class GfpBannerAdView extends RelativeLayout implements GfpBannerAd {

    private static final String LOG_TAG = GfpBannerAdView.class.getSimpleName();

    @VisibleForTesting
    public BannerAdListener adListener;
    @VisibleForTesting
    public AdProviderManager adProviderManager;
    @VisibleForTesting
    public GfpBannerAdSize bannerAdSize;
    @VisibleForTesting
    public StateLogListener stateLogListener;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;

    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    public BannerAdMediator adMediator;
    @VisibleForTesting
    public boolean isAllowNativeDemand = false;
    @VisibleForTesting
    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public BannerViewLayoutType bannerAdLayoutType = BannerViewLayoutType.FIXED;
    @VisibleForTesting
    public ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
    @VisibleForTesting
    public GfpBannerAdOptions bannerAdOptions;

    private AdParam adParam;

    public GfpBannerAdView(@NonNull Context context, @NonNull AdParam adParam) {
        super(context);
        this.adParam = adParam;
        adProviderManager = AdProviderManager.getInstance();
    }

    public void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }

    public void adError(GfpError error) {
        // Logged at error level. failedToLoad logs the same fields at debug level and still calls
        // onError.
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }
    }

    public void adImpression() {
        GfpLogger.d(LOG_TAG, "adImpression");
        if (adListener != null) {
            adListener.onAdImpression(this);
        }
    }

    public void adMetaChanged(Map<String, String> viewBmData) {
        GfpLogger.d(LOG_TAG, "adMetaChanged");
        if (adListener != null) {
            adListener.onAdMetaChanged(this, viewBmData);
        }
    }

    public void adSizeChanged(GfpBannerAdSize size) {
        GfpLogger.d(LOG_TAG, "adSizeChanged");
        // The size is stored before the listener runs, so getBannerAdSize already returns the new
        // size inside onAdSizeChanged.
        bannerAdSize = size;
        if (adListener != null) {
            adListener.onAdSizeChanged(this);
        }
    }

    public void changedState(StateLogCreator.StateLog stateLog) {
        if (stateLogListener != null) {
            stateLogListener.onChangedStateLog(stateLog);
        }
    }

    public void failedToLoad(GfpError error) {
        GfpLogger.d(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }
    }

    public void failedToLog(String url, String e) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(url, e);
        }
    }

    /**
     * Native demand results are passed to onAdLoaded as the native ad, not as this view.
     */
    public void successToLoadNativeAd(GfpNativeAd gfpNativeAd) {
        GfpLogger.d(LOG_TAG, "successToLoadNativeAd");
        if (adListener != null) {
            adListener.onAdLoaded(gfpNativeAd);
        }
    }

    public void successToLog(String url) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(url);
        }
    }

    @Override
    public void destroy() {
        bannerAdSize = null;
        if (adMediator != null) {
            adMediator.destroy();
        }
    }

    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        return adMediator != null ? adMediator.getAdProviderName() : null;
    }

    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    @Override
    public List<GfpError> getErrorList() {
        return adMediator != null ? adMediator.getErrorList() : Collections.emptyList();
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean handleClick(@NonNull String... clickTrackerUrls) {
        // Returns false when no listener is set, leaving the click to default handling.
        return adListener != null && adListener.handleClick(this, clickTrackerUrls);

    }

    /**
     * Loads from the banner adapters, adding the native and combined adapters when native demand is allowed.
     */
    @Override
    public void loadAd() {
        // Any previous mediator is torn down first so that two loads never run side by side on one
        // view.
        destroy();
        // The set removes duplicates when an adapter appears in more than one category.
        Set preferredProviders = new HashSet<>(adProviderManager.getBannerAdAdapters());
        if (isAllowNativeDemand) {
            preferredProviders.addAll(adProviderManager.getNativeAdAdapters());
            preferredProviders.addAll(adProviderManager.getCombinedAdAdapters());
        }

        // Defaults are filled in only when unset. After that the chosen options persist across
        // later loads.
        if (nativeAdOptions == null) {
            nativeAdOptions = new GfpNativeAdOptions.Builder()
                    .setAdChoicePlacement(1)
                    .setHasMediaView(true)
                    .build();
        }

        // Built once from the deprecated layout and impression setters. Those setters have no
        // effect once options exist, either set explicitly or built by an earlier load.
        if (bannerAdOptions == null) {
            bannerAdOptions = new GfpBannerAdOptions.Builder()
                    .setBannerViewLayoutType(bannerAdLayoutType)
                    .setActiveViewImpressionType(activeViewImpressionType)
                    .build();
        }

        // A new mediator is created for every load, so getErrorList and getAdProviderName reflect
        // only the latest load.
        adMediator = new BannerAdMediator(getContext(), adParam, this);
        adMediator.loadAd(preferredProviders, new BannerAdMutableParam(bannerAdOptions, nativeAdOptions));
    }

    @Deprecated
    public void setActiveViewImpressionType(ActiveViewImpressionType activeViewImpressionType) {
        this.activeViewImpressionType = activeViewImpressionType;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    @Deprecated
    public void setAllowNativeDemand(boolean allowNativeDemand) {
        setAllowNativeDemand(allowNativeDemand, null);
    }

    @Deprecated
    public void setBannerAdLayoutType(BannerViewLayoutType bannerAdLayoutType) {
        this.bannerAdLayoutType = bannerAdLayoutType;
    }

    public void setBannerAdOptions(@NonNull GfpBannerAdOptions bannerAdOptions) {
        this.bannerAdOptions = bannerAdOptions;
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setStateLogListener(StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    /**
     * Must be at least 0. Only stored here; this view does not read it while loading.
     */
    public void setTimeoutMillis(@IntRange(from = 0) long timeTimeoutMillis) {
        this.timeoutMillis = timeTimeoutMillis;
    }

    public void successToLoad(GfpBannerAdSize bannerAdSize) {
        GfpLogger.d(LOG_TAG, "successToLoad");
        this.bannerAdSize = bannerAdSize;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    @Deprecated
    public void setAllowNativeDemand(boolean allowNativeDemand, @Nullable GfpNativeAdOptions nativeAdOptions) {
        this.isAllowNativeDemand = allowNativeDemand;
        this.nativeAdOptions = nativeAdOptions;
    }
}
