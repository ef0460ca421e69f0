package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.StringUtils;

/**
 * Handles native requests for Fan: with a media view it loads a NativeAd, otherwise a
 * NativeBannerAd.
 */
@Provider(
        type = CreativeType.NATIVE,
        value = RenderType.FAN
)
public class FanNativeAdapter extends GfpNativeAdAdapter {
    private static final String LOG_TAG = FanNativeAdapter.class.getSimpleName();

    @VisibleForTesting
    public NativeAd nativeAd;
    @VisibleForTesting
    public NativeBannerAd nativeBannerAd;

    @VisibleForTesting
    public FanNativeAdMapper nativeAdMapper;
    @VisibleForTesting
    public FanNativeBannerAdMapper nativeBannerAdMapper;

    @VisibleForTesting
    public String placementId;
    @VisibleForTesting
    public String bidPayload;

    public FanNativeAdapter(@NonNull Context context,
                            @NonNull AdParam adParam,
                            @NonNull AdModel adModel,
                            @NonNull EventReporter eventReporter,
                            @NonNull Bundle adConfiguration) {
        super(context, adParam, adModel, eventReporter, adConfiguration);
    }

    @VisibleForTesting
    public void createAndLoadNativeAd() {
        nativeAd = new NativeAd(context, placementId);

        // Test mode is a global SDK setting and is applied again before each load.
        AdSettings.setTestMode(FanUtils.isTestMode());
        NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = nativeAd
                .buildLoadAdConfig()
                .withAdListener(new FanNativeAdListener())
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL) // download all
                .withPreloadedIconView(-1, -1);

        // A non-blank bid payload loads the ad won in bidding; otherwise this is a plain placement
        // request.
        if (StringUtils.isNotBlank(bidPayload)) {
            nativeAdLoadConfigBuilder.withBid(bidPayload);
        }

        // Initiate a request to load an ad.
        this.nativeAd.loadAd(
                nativeAdLoadConfigBuilder.build()
        );

        adRequested();
    }

    @VisibleForTesting
    public void createAndLoadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(context, placementId);
        AdSettings.setTestMode(FanUtils.isTestMode());
        NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = nativeBannerAd
                .buildLoadAdConfig()
                .withAdListener(new FanNativeAdListener())
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL) // download all
                .withPreloadedIconView(-1, -1);

        if (StringUtils.isNotBlank(bidPayload)) {
            nativeAdLoadConfigBuilder.withBid(bidPayload);
        }

        // Initiate a request to load an ad.
        nativeBannerAd.loadAd(
                nativeAdLoadConfigBuilder.build()
        );

        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();

        // Both ads are unregistered and destroyed, then nulled, so calling destroy a second time
        // does nothing.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
            nativeAd = null;
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        // Both values come from the SDK request info and are read before onRequestAd builds the
        // ad.
        placementId = FanUtils.getPlacementId(adInfo.getSdkRequestInfo());
        bidPayload = FanUtils.getBidPayload(adInfo.getSdkRequestInfo());
    }

    @Override
    public void onRequestAd() {
        // The callback can arrive later, after the adapter is destroyed, so both branches check
        // isActive first.
        FanInitializer.getInstance().initialize(context, new FanInitializer.FanInitializedListener() {
            @Override
            public void onInitializeSuccess() {
                if (isActive()) {
                    // This must pick the same branch as onAdLoaded, which chooses its mapper by
                    // the same hasMediaView test.
                    if (nativeAdOptions.hasMediaView()) {
                        createAndLoadNativeAd();
                    } else {
                        createAndLoadNativeBannerAd();
                    }
                }
            }

            @Override
            public void onInitializeError(String errorMessage) {
                if (!isActive()) {
                    return;
                }

                GfpLogger.e(LOG_TAG, "Failed to initialize: %s", errorMessage);
                GfpError errorFanSDKInit = new GfpError(
                        GfpErrorType.LOAD_ERROR,
                        "GFP_THIRD_PARTY_INIT_ERROR",
                        errorMessage);
                adError(errorFanSDKInit);
            }
        });
    }

    @VisibleForTesting
    public class InnerNativeAdTrackListener implements GfpNativeAdMapper.NativeAdTrackListener {

        @Override
        public void onStartTrackingView() {
            startTrackingView();
        }

        @Override
        public void onTrackViewFailed(GfpError gfpError) {
            GfpLogger.e(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                    gfpError.getErrorCode(),
                    gfpError.getErrorSubCode(),
                    gfpError.getErrorMessage());

            adError(gfpError);
        }

        @Override
        public void onTrackViewSuccess(View trackedView) {
            trackViewSuccess(trackedView);
        }

        @Override
        public void onUntrackView() {
            untrackView();
        }
    }

    @VisibleForTesting
    public class InnerNativeAdMapperListener implements GfpNativeAdMapper.NativeAdMapperListener {

        private final GfpNativeAdMapper adMapper;

        public InnerNativeAdMapperListener(GfpNativeAdMapper adMapper) {
            this.adMapper = adMapper;
        }

        @Override
        public void onMappingSuccess() {
            adLoaded(adMapper);
        }

        @Override
        public void onMappingFailed(String message) {
            GfpLogger.e(LOG_TAG, message);
            GfpError errorLoadMapping = new GfpError(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    message
            );
            // Missing assets are reported as a no-fill, not as a render error.
            errorLoadMapping.setStat(EventTrackingStatType.NO_FILL);
            adError(errorLoadMapping);
        }
    }

    @VisibleForTesting
    public class FanNativeAdListener implements NativeAdListener {
        public void onMediaDownloaded(Ad ad) {
            GfpLogger.d(LOG_TAG, "onMediaDownloaded");
        }

        public void onError(Ad ad, AdError adError) {
            GfpLogger.e(LOG_TAG, "onError");
            EventTrackingStatType state = EventTrackingStatType.ERROR;
            // SDK error code 1001 is counted as a no-fill stat; every other code is counted as an
            // error, and both keep the load no-fill type.
            if (adError.getErrorCode() == 1001) {
                state = EventTrackingStatType.NO_FILL;
            }

            GfpError errorFanListener = new GfpError(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    String.valueOf(adError.getErrorCode()),
                    adError.getErrorMessage()
            );
            errorFanListener.setStat(state);
            adError(errorFanListener);
        }

        public void onAdLoaded(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdLoaded");
            // The ad field chosen here must match the one loaded in onRequestAd; otherwise the
            // mapper gets a null ad.
            if (nativeAdOptions.hasMediaView()) {
                nativeAdMapper = new FanNativeAdMapper(nativeAdOptions, new InnerNativeAdTrackListener(), nativeAd);
                nativeAdMapper.mapNativeAd(new InnerNativeAdMapperListener(nativeAdMapper));
            } else {
                nativeBannerAdMapper = new FanNativeBannerAdMapper(nativeAdOptions, new InnerNativeAdTrackListener(), nativeBannerAd);
                nativeBannerAdMapper.mapNativeBannerAd(new InnerNativeAdMapperListener(nativeBannerAdMapper));
            }
        }

        public void onAdClicked(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        public void onLoggingImpression(Ad ad) {
            GfpLogger.d(LOG_TAG, "onLoggingImpression");
            adRenderedImpression();
        }
    }
}
