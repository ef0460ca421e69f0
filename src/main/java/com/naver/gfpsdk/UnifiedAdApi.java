package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.UnifiedAdMutableParam;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the options and listeners for one or more creative types, builds a fresh
 * UnifiedAdMediator on each load, and relays the mediator's results and events to whichever
 * listeners are set.
 */
public final class UnifiedAdApi {
    /**
     * The creative types are bit flags, so several can be combined in usingCreativeType with
     * bitwise OR.
     */
    public static final int NOT_REGISTERED = 1 << 0;
    public static final int BANNER         = 1 << 1;
    public static final int NATIVE         = 1 << 2;
    public static final int NATIVE_SIMPLE  = 1 << 3;

    private static final String LOG_TAG = UnifiedAdApi.class.getSimpleName();

    private final Context context;
    private final AdProviderManager adProviderManager;

    /**
     * Starts as NOT_REGISTERED, and each set...Ad call ORs in its flag. The NOT_REGISTERED bit is
     * never cleared, so after setBannerAd the value is NOT_REGISTERED | BANNER = 3.
     */
    public int usingCreativeType;

    @VisibleForTesting
    public AdParam adParam;
    @VisibleForTesting
    public GfpBannerAdOptions bannerAdOptions;
    @VisibleForTesting
    public GfpBannerAd.OnBannerAdViewLoadedListener onBannerAdViewLoadedListener;
    @VisibleForTesting
    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public GfpNativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    @VisibleForTesting
    public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    @VisibleForTesting
    public GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener onNativeSimpleAdLoadedListener;
    @VisibleForTesting
    public GfpDedupeManager.AdCallListener adCallListener;
    @VisibleForTesting
    public AdEventListener adEventListener;
    @VisibleForTesting
    public StateLogListener stateLogListener;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public UnifiedAdMediator adMediator;
    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    public final Set<Class<? extends GfpAdAdapter>> providers;

    public UnifiedAdApi(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.adProviderManager = AdProviderManager.getInstance();
        // A set, so adapters that several creative types list only once are added once.
        this.providers = new HashSet<>();
        this.usingCreativeType = NOT_REGISTERED;
    }

    public void setBannerAd(@NonNull GfpBannerAdOptions bannerAdOptions,
                     @NonNull GfpBannerAd.OnBannerAdViewLoadedListener onBannerAdViewLoadedListener) {
        this.usingCreativeType |= BANNER;

        this.bannerAdOptions = bannerAdOptions;
        this.onBannerAdViewLoadedListener = onBannerAdViewLoadedListener;

        providers.addAll(adProviderManager.getBannerAdAdapters());
        // Combined adapters are added only when both banner and native are registered. Whichever
        // of setBannerAd and setNativeAd runs second adds them, so the call order does not matter.
        if (isUsingCreativeType(NATIVE)) {
            providers.addAll(adProviderManager.getCombinedAdAdapters());
        }
    }

    public void setNativeAd(@NonNull GfpNativeAdOptions nativeAdOption,
                     @NonNull GfpNativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
        this.usingCreativeType |= NATIVE;

        this.nativeAdOptions = nativeAdOption;
        this.onNativeAdLoadedListener = onNativeAdLoadedListener;

        providers.addAll(adProviderManager.getNativeAdAdapters());
        if (isUsingCreativeType(BANNER)) {
            providers.addAll(adProviderManager.getCombinedAdAdapters());
        }
    }

    /**
     * Native-simple does not take part in the combined adapters, so these providers are
     * independent of the banner and native registrations.
     */
    public void setNativeSimpleAd(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                           @NonNull GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener onNativeSimpleAdLoadedListener) {
        this.usingCreativeType |= NATIVE_SIMPLE;

        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.onNativeSimpleAdLoadedListener = onNativeSimpleAdLoadedListener;

        providers.addAll(adProviderManager.getNativeSimpleAdAdapters());
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    /**
     * Sets an AdEventListener to receive ad event callbacks such as impressions, clicks,
     * size and meta changes, and errors.
     *
     * @param adEventListener the listener to notify.
     */
    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void setStateLogListener(StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    /**
     * Set the ad request timeout in milliseconds.
     *
     * @param timeoutMillis The ad request timeout.
     */
    public void setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(@Nullable final GfpDedupeManager.AdCallListener adCallListener) {
        loadAd(adParam, adCallListener);
    }

    /**
     * Any mediator from an earlier load is destroyed first, so a stale request cannot deliver into
     * the new listeners. A new mediator is built on every call, which takes a snapshot of
     * providers and options at this moment.
     */
    public void loadAd(@NonNull final AdParam adParam,
                @Nullable final GfpDedupeManager.AdCallListener adCallListener) {
        destroy();

        // This replaces the previous call listener, which receives no further callbacks.
        this.adCallListener = adCallListener;
        this.adMediator = new UnifiedAdMediator(context, adParam, this);
        this.adMediator.loadAd(providers, getMutableParam());
    }

    public void changedState(@NonNull StateLogCreator.StateLog stateLog) {
        if (stateLogListener != null) {
            stateLogListener.onChangedStateLog(stateLog);
        }
    }

    /**
     * Both the call listener and the event listener hear about a load failure. The call listener
     * is told first.
     */
    public void failedToLoad(@NonNull GfpError error) {
        GfpLogger.d(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adCallListener != null) {
            adCallListener.onFailed();
        }

        if (adEventListener != null) {
            adEventListener.onError(error);
        }
    }

    public void successToLog(String logUrl) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(logUrl);
        }
    }

    public void failedToLog(String logUrl, String errorMessage) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(logUrl, errorMessage);
        }
    }

    public AdParam getAdParam() {
        return adParam;
    }

    /**
     * Creative types that were never set get default-built options, so the mediator never receives
     * null options.
     */
    @VisibleForTesting
    public UnifiedAdMutableParam getMutableParam() {
        GfpBannerAdOptions bannerAdOptions =
            this.bannerAdOptions == null ? new GfpBannerAdOptions.Builder().build() : this.bannerAdOptions;
        GfpNativeAdOptions nativeAdOptions =
            this.nativeAdOptions == null ? new GfpNativeAdOptions.Builder().build() : this.nativeAdOptions;
        GfpNativeSimpleAdOptions nativeSimpleAdOptions =
            this.nativeSimpleAdOptions == null ? new GfpNativeSimpleAdOptions.Builder().build() :
                this.nativeSimpleAdOptions;

        return new UnifiedAdMutableParam(bannerAdOptions, nativeAdOptions, nativeSimpleAdOptions);
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getUsingCreativeType() {
        return this.usingCreativeType;
    }

    /**
     * Returns false when no event listener is set, which leaves the click to the SDK.
     */
    public boolean handleClick(@NonNull String... clickTrackerUrls) {
        GfpLogger.d(LOG_TAG, "handleClick");
        return adEventListener != null && adEventListener.handleClick(clickTrackerUrls);
    }

    /**
     * True only when every bit of creativeType is set. Passing a combined mask such as BANNER |
     * NATIVE therefore requires both types.
     */
    @VisibleForTesting
    public boolean isUsingCreativeType(int creativeType) {
        return ((this.usingCreativeType & creativeType) == creativeType);
    }

    public void adSizeChanged(@NonNull GfpBannerAdSize gfpAdSize) {
        GfpLogger.d(LOG_TAG, "adSizeChanged");
        if (adEventListener != null) {
            adEventListener.onAdSizeChanged(gfpAdSize);
        }
    }

    public void adMetaChanged(@NonNull Map<String, String> meta) {
        GfpLogger.d(LOG_TAG, "adMetaChanged");
        if (adEventListener != null) {
            adEventListener.onAdMetaChanged(meta);
        }
    }

    /**
     * Unlike failedToLoad, this is logged at error level and only reaches the event listener; the
     * call listener is not notified.
     */
    public void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adEventListener != null) {
            adEventListener.onError(error);
        }
    }

    public void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    public void adImpression() {
        GfpLogger.d(LOG_TAG, "adImpression");
        if (adEventListener != null) {
            adEventListener.onAdImpression();
        }
    }

    public void cancelledAdCall() {
        if (adCallListener != null) {
            adCallListener.onCancelled();
        }
    }

    public void receivedWaterfallResponse(@NonNull WaterfallResponse waterfallResponse) {
        if (adCallListener != null) {
            adCallListener.onReceived(waterfallResponse);
        }
    }

    public void successToLoad(@NonNull GfpBannerAdView adView) {
        GfpLogger.d(LOG_TAG, "successToLoad, Banner");
        if (onBannerAdViewLoadedListener != null) {
            onBannerAdViewLoadedListener.onBannerAdViewLoaded(adView);
        }
    }

    public void successToLoad(@NonNull GfpNativeAd nativeAd) {
        GfpLogger.d(LOG_TAG, "successToLoad, Native");
        if (onNativeAdLoadedListener != null) {
            onNativeAdLoadedListener.onNativeAdLoaded(nativeAd);
        }
    }

    public void successToLoad(@NonNull GfpNativeSimpleAd nativeSimpleAd) {
        GfpLogger.d(LOG_TAG, "successToLoad, Native(Simple)");
        if (onNativeSimpleAdLoadedListener != null) {
            onNativeSimpleAdLoadedListener.onNativeSimpleAdLoaded(nativeSimpleAd);
        }
    }

    /**
     * This only destroys the mediator. Listeners, options and providers are kept, so loadAd can be
     * called again.
     */
    public void destroy() {
        if (adMediator != null) {
            adMediator.destroy();
        }
    }
}
