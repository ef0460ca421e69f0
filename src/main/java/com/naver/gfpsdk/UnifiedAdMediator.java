package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.provider.UnifiedAdMutableParam;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.List;
import java.util.Map;

/**
 * Runs a single waterfall for all registered creative types. It hands each picked adapter to a
 * matching strategy and routes every callback back to UnifiedAdApi.
 */
public final class UnifiedAdMediator extends AdMediator<GfpAdAdapter, UnifiedAdMutableParam> implements AdapterProcessorListener {

    private static final String LOG_TAG = UnifiedAdMediator.class.getSimpleName();

    @NonNull
    @VisibleForTesting
    public final UnifiedAdApi unifiedAdApi;
    @NonNull
    @VisibleForTesting
    public final GfpBannerAdView bannerAdView;
    @NonNull
    @VisibleForTesting
    public final GfpNativeAdImpl nativeAdImpl;
    @NonNull
    @VisibleForTesting
    public final GfpNativeSimpleAdImpl nativeSimpleAdImpl;

    public UnifiedAdMediator(@NonNull Context context,
                             @NonNull AdParam adParam,
                             @NonNull UnifiedAdApi unifiedAdApi) {
        super(context, adParam);
        this.unifiedAdApi = unifiedAdApi;
        // The ad objects given to the app are bound to this mediator. Setters and loadAd that
        // would reconfigure or reload them throw, and destroy and the provider and error queries
        // delegate back here.
        this.bannerAdView = new GfpBannerAdView(context, adParam) {
            @Override
            public void setAdListener(BannerAdListener adListener) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            @Deprecated
            public void setBannerAdLayoutType(BannerViewLayoutType bannerViewLayoutType) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            @Deprecated
            public void setActiveViewImpressionType(ActiveViewImpressionType impressionType) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            public void setAdParam(@NonNull AdParam adParam) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            public void loadAd() {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            public void setBannerAdOptions(@NonNull GfpBannerAdOptions bannerAdOptions) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                    "loaded through GfpAdLoader.");
            }

            @Override
            @Deprecated
            public void setAllowNativeDemand(boolean allowNativeDemand,
                                             @Nullable GfpNativeAdOptions nativeAdOptions) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                        "loaded through GfpAdLoader.");
            }

            @Override
            @Deprecated
            public void setAllowNativeDemand(boolean allowNativeDemand) {
                throw new UnsupportedOperationException("Method not available in GfpBannerAdView " +
                        "loaded through GfpAdLoader.");
            }

            // Destroying the returned ad view tears down the whole mediator, including the native
            // ad objects that share it.
            @Override
            public void destroy() {
                UnifiedAdMediator.this.destroy();
            }

            @Override
            public String getAdProviderName() {
                return UnifiedAdMediator.this.getAdProviderName();
            }

            @Override
            public List<GfpError> getErrorList() {
                return UnifiedAdMediator.this.getErrorList();
            }
        };
        // The same single mediator stands behind all three ad objects, and only the one matching
        // the winning adapter is delivered.
        this.nativeAdImpl = new GfpNativeAdImpl(context, adParam) {
            @Override
            public void destroy() {
                UnifiedAdMediator.this.destroy();
            }

            @Override
            public String getAdProviderName() {
                return UnifiedAdMediator.this.getAdProviderName();
            }

            @Override
            public List<GfpError> getErrorList() {
                return UnifiedAdMediator.this.getErrorList();
            }
        };
        this.nativeSimpleAdImpl = new GfpNativeSimpleAdImpl(adParam) {
            @Override
            public void destroy() {
                UnifiedAdMediator.this.destroy();
            }

            @Override
            public String getAdProviderName() {
                return UnifiedAdMediator.this.getAdProviderName();
            }

            @Override
            public List<GfpError> getErrorList() {
                return UnifiedAdMediator.this.getErrorList();
            }
        };
    }

    @Override
    public long getRequestTimeout() {
        // A positive timeout set on the API wins; zero falls back to the manager's unified
        // default.
        return this.unifiedAdApi.getTimeoutMillis() > 0 ?
                this.unifiedAdApi.getTimeoutMillis() : this.adManager.getUnifiedAdRequestTimeout();
    }

    @Override
    public void onPickedAdapter(@NonNull GfpAdAdapter adAdapter) {
        GfpBannerAdOptions bannerAdOptions = mutableParam.getBannerAdOptions();
        GfpNativeAdOptions nativeAdOptions = mutableParam.getNativeAdOptions();
        GfpNativeSimpleAdOptions nativeSimpleAdOptions = mutableParam.getNativeSimpleAdOptions();
        AdapterStrategy adapterStrategy = null;

        // Order matters if an adapter implements several adapter interfaces: banner is checked
        // first, then native, combined and native-simple.
        if (adAdapter instanceof GfpBannerAdAdapter) {
            adapterStrategy = new BannerAdapterStrategy((GfpBannerAdAdapter) adAdapter,
                    bannerAdOptions, bannerAdView);
        } else if (adAdapter instanceof GfpNativeAdAdapter) {
            adapterStrategy = new NativeAdapterStrategy((GfpNativeAdAdapter) adAdapter,
                    nativeAdOptions, nativeAdImpl);
        } else if (adAdapter instanceof GfpCombinedAdAdapter) {
            adapterStrategy = new CombinedAdapterStrategy((GfpCombinedAdAdapter) adAdapter,
                    bannerAdOptions, nativeAdOptions,bannerAdView, nativeAdImpl);
        } else if (adAdapter instanceof GfpNativeSimpleAdAdapter) {
            adapterStrategy = new NativeSimpleAdapterStrategy((GfpNativeSimpleAdAdapter) adAdapter,
                    nativeSimpleAdOptions, nativeSimpleAdImpl);
        }

        // An adapter matching no strategy is skipped and the waterfall moves on, rather than the
        // whole load failing.
        if (adapterStrategy != null) {
            this.adapterProcessor.setAdapterStrategy(adapterStrategy);
            this.adapterProcessor.requestAd();
        } else {
            processNextAd();
        }
    }

    @Override
    public void onSuccessToLoad(@NonNull GfpAd gfpAd) {
        // The base class handles the success first; only then is the typed listener called.
        super.onSuccessToLoad(gfpAd);

        // A combined adapter may succeed with either the banner view or the native ad; the runtime
        // type chooses which listener fires.
        if (gfpAd instanceof GfpBannerAdView) {
            unifiedAdApi.successToLoad((GfpBannerAdView) gfpAd);
        } else if (gfpAd instanceof GfpNativeAd) {
            unifiedAdApi.successToLoad((GfpNativeAd) gfpAd);
        } else if (gfpAd instanceof GfpNativeSimpleAd) {
            unifiedAdApi.successToLoad((GfpNativeSimpleAd) gfpAd);
        }
    }

    @Override
    public void onChangedState(@NonNull StateLogCreator.StateLog stateLog) {
        super.onChangedState(stateLog);
        unifiedAdApi.changedState(stateLog);
    }

    /**
     * The state is recorded here and forwarded without calling super.
     */
    @Override
    public void onChangedMediationState(@NonNull StateLogCreator.StateLog stateLog) {
        stateLogList.add(stateLog);
        unifiedAdApi.changedState(stateLog);
    }

    @Override
    public void onSuccessToLogEvent(String logUrl) {
        unifiedAdApi.successToLog(logUrl);
    }

    @Override
    public void onFailedToLogEvent(String logUrl, String errorMessage) {
        unifiedAdApi.failedToLog(logUrl, errorMessage);
    }

    @Override
    public void onFailed(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        unifiedAdApi.failedToLoad(error);
    }

    @Override
    public boolean handleClick(@NonNull String... clickTrackerUrls) {
        return unifiedAdApi.handleClick(clickTrackerUrls);
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdSize gfpAdSize) {
        unifiedAdApi.adSizeChanged(gfpAdSize);
    }

    @Override
    public void onAdMetaChanged(@NonNull Map<String, String> meta) {
        unifiedAdApi.adMetaChanged(meta);
    }

    @Override
    public void onAdError(@NonNull GfpError error) {
        unifiedAdApi.adError(error);
    }

    @Override
    public void onAdClicked() {
        unifiedAdApi.adClicked();
    }

    @Override
    public void onAdImpression() {
        unifiedAdApi.adImpression();
    }

    @Override
    public void onCancelledAdCall() {
        unifiedAdApi.cancelledAdCall();
    }

    @Override
    public void onReceivedWaterfallResponse(@NonNull WaterfallResponse waterfallResponse) {
        unifiedAdApi.receivedWaterfallResponse(waterfallResponse);
    }
}
