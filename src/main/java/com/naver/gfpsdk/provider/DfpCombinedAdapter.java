package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;

/**
 * Registers this adapter for combined creatives rendered by DFP; one request can return either a
 * banner view or a unified native ad.
 */
@Provider(type = CreativeType.COMBINED, value = RenderType.DFP)
public class DfpCombinedAdapter extends GfpCombinedAdAdapter {

    private static final String LOG_TAG = "DfpCombinedAdapter";

    @VisibleForTesting
    public String adUnitId;
    @VisibleForTesting
    public AdSize[] requestAdSizes;
    @VisibleForTesting
    public PublisherAdView bannerAdView;
    @VisibleForTesting
    public GfpBannerAdSize bannerAdSize;

    @VisibleForTesting
    public AdLoader adLoader;
    @VisibleForTesting
    public UnifiedNativeAd nativeAd;
    @VisibleForTesting
    public DfpNativeAdMapper nativeAdMapper;

    @VisibleForTesting
    public class DfpCombinedAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            GfpLogger.d(LOG_TAG, "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            GfpLogger.e(LOG_TAG, "onAdFailedToLoad: code = %d", errorCode);

            EventTrackingStatType errorStatType = EventTrackingStatType.ERROR;

            // Only the no-fill code is reported with the NO_FILL stat; every other load failure
            // keeps the ERROR stat, though both use LOAD_NO_FILL_ERROR as the error type.
            if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                errorStatType = EventTrackingStatType.NO_FILL;
            }

            GfpError gfpError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, String.valueOf(errorCode));
            gfpError.setStat(errorStatType);

            adError(gfpError);
        }

        @Override
        public void onAdOpened() {
            GfpLogger.d(LOG_TAG, "onAdOpened");

            // For banners the click is counted when the ad opens its landing page; the native path
            // counts it in onAdClicked instead, so each creative type reports a click once.
            if (getCreativeType() == CreativeType.BANNER) {
                adClicked();
            }
        }

        @Override
        public void onAdClicked() {
            GfpLogger.d(LOG_TAG, "onAdClicked");

            // Native clicks come through here; banner clicks are already counted in onAdOpened, so
            // counting them here too would report them twice.
            if (getCreativeType() == CreativeType.NATIVE) {
                adClicked();
            }
        }

        @Override
        public void onAdImpression() {
            GfpLogger.d(LOG_TAG, "onAdImpression");
            // Impressions are reported only when the DFP SDK fires its own impression callback.
            adRenderedImpression();
        }

        @Override
        public void onAdClosed() {
            GfpLogger.d(LOG_TAG, "onAdClosed");
        }
    }

    public DfpCombinedAdapter(@NonNull Context context,
                              @NonNull AdParam adParam,
                              @NonNull AdModel adInfo,
                              @NonNull EventReporter reporter,
                              @NonNull Bundle extraParameters) {
        super(context, adParam, adInfo, reporter, extraParameters);
    }

    @Override
    public void destroy() {
        super.destroy();

        // Destroys and drops the DFP views so a destroyed adapter holds no ad resources; the null
        // checks let destroy run more than once.
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        bannerAdSize = null;

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        adUnitId = DfpUtils.getAdUnitId(adInfo.getSdkRequestInfo());

        // The request must carry at least one size that converts to a DFP AdSize, because the
        // banner path of the loader needs a non-empty size list.
        requestAdSizes = DfpUtils.convertAdSize(adInfo.getRequestSizes());
        if (requestAdSizes.length == 0) {
            throw new InvalidParamException("Invalid request sizes");
        }
    }

    @Nullable
    @Override
    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    @Nullable
    @Override
    public View getBannerAdView() {
        return bannerAdView;
    }

    @Override
    public void onRequestAd() {
        // Loading waits for the shared MobileAds initialization; if the adapter became inactive
        // meanwhile, for example by being destroyed, the load is skipped.
        DfpInitializer.getInstance().initialize(context, () -> {
            if (isActive()) {
                createAndLoadAd();
            }
        });
    }

    @VisibleForTesting
    public void createAndLoadAd() {
        // One loader asks for both a banner and a native ad; whichever the server returns fires
        // its own callback below.
        adLoader = new AdLoader.Builder(context, adUnitId)
                .forPublisherAdView(bannerAdView -> {
                    GfpLogger.d(LOG_TAG, "OnPublisherAdViewLoadedListener.onPublisherAdViewLoaded");
                    this.bannerAdView = bannerAdView;
                    // The banner size is set only when the view reports one; otherwise
                    // getBannerAdSize stays null.
                    if (this.bannerAdView.getAdSize() != null) {
                        bannerAdSize = new GfpBannerAdSize(this.bannerAdView.getAdSize().getWidth(),
                                this.bannerAdView.getAdSize().getHeight());
                    }
                    // Reports the load before the scroll bar is removed from the banner's web
                    // view.
                    adLoaded();
                    DfpUtils.removeScrollBarInWebView(bannerAdView);
                }, requestAdSizes)
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    GfpLogger.d(LOG_TAG, "OnUnifiedNativeAdLoadedListener.onUnifiedNativeAdLoaded");
                    DfpCombinedAdapter.this.nativeAd = unifiedNativeAd;
                    // The mapper keeps the native ad and forwards view tracking events to this
                    // adapter's tracking hooks.
                    DfpCombinedAdapter.this.nativeAdMapper = new DfpNativeAdMapper(nativeAdOptions, new GfpNativeAdMapper.NativeAdTrackListener() {
                        @Override
                        public void onStartTrackingView() {
                            startTrackingView();
                        }

                        @Override
                        public void onTrackViewFailed(GfpError error) {
                            GfpLogger.e(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                                    error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
                            adError(error);
                        }

                        @Override
                        public void onTrackViewSuccess(View adView) {
                            trackViewSuccess(adView);
                        }

                        @Override
                        public void onUntrackView() {
                            untrackView();
                        }
                    }, DfpCombinedAdapter.this.nativeAd);
                    nativeAdMapper.mapUnifiedNativeAd(new GfpNativeAdMapper.NativeAdMapperListener() {
                        @Override
                        public void onMappingFailed(String message) {
                            GfpLogger.e(LOG_TAG, message);

                            // A native ad lacking required assets is treated as a no-fill, not as
                            // a general error.
                            GfpError gfpError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", message);
                            gfpError.setStat(EventTrackingStatType.NO_FILL);

                            adError(gfpError);
                        }

                        @Override
                        public void onMappingSuccess() {
                            adLoaded(nativeAdMapper);
                        }
                    });
                })
                .withPublisherAdViewOptions(new PublisherAdViewOptions.Builder().build())
                .withNativeAdOptions(DfpUtils.getNativeAdOptions(nativeAdOptions))
                .withAdListener(new DfpCombinedAdListener())
                .build();

        // Passes the bid price and the gfp_no extra, which defaults to -1 when absent, into the
        // publisher request.
        adLoader.loadAd(DfpUtils.getPublisherAdRequest(context, adParam, adInfo.getBidPrice(), extraParameters.getInt("gfp_no", -1)));

        // Marks the request as sent only after loadAd has been called.
        adRequested();
    }
}
