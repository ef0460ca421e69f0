package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.SizeModel;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.List;

@Provider(type = CreativeType.BANNER, value = RenderType.FAN)
public class FanBannerAdapter extends GfpBannerAdAdapter {

    private static final String LOG_TAG = FanBannerAdapter.class.getSimpleName();

    @VisibleForTesting
    public String placementId;
    @VisibleForTesting
    public String bidPayload;
    @VisibleForTesting
    public GfpBannerAdSize gfpAdSize;
    @VisibleForTesting
    public AdSize fanAdSize;
    @VisibleForTesting
    public AdView adView;
    @VisibleForTesting
    public SizeModel requestSize;

    public FanBannerAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adInfo,
                            @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, adInfo, eventReporter, extraParameters);
    }

    @VisibleForTesting
    public AdSize convertAdSize(List<SizeModel> requestSizes) {
        // Only the first requested size is considered; a null or empty list gives no size.
        if (CollectionUtils.isEmpty(requestSizes) || requestSizes.get(0) == null) {
            return null;
        }

        requestSize = requestSizes.get(0);

        // The size conversion rule matches the height of the request size exactly.
        if (requestSize.getHeight() == AdSize.BANNER_HEIGHT_50.getHeight()) {
            return AdSize.BANNER_HEIGHT_50;
        } else if (requestSize.getHeight() == AdSize.BANNER_HEIGHT_90.getHeight()) {
            return AdSize.BANNER_HEIGHT_90;
        } else if (requestSize.getHeight() == AdSize.RECTANGLE_HEIGHT_250.getHeight()) {
            return AdSize.RECTANGLE_HEIGHT_250;
        }

        return null;
    }

    @VisibleForTesting
    public void createAndLoadBannerAd() throws Exception {
        // With a bid payload the view is built from the bid and the fixed size is not used.
        if (StringUtils.isBlank(bidPayload)) {
            adView = new AdView(context, placementId, fanAdSize);
        } else {
            adView = new AdView(context, placementId, bidPayload);
        }

        // Test mode is set on the SDK's global settings, so it applies to every ad from it.
        AdSettings.setTestMode(FanUtils.isTestMode());

        AdView.AdViewLoadConfigBuilder builder = adView.buildLoadAdConfig()
                .withAdListener(new FanBannerAdListener());

        if (StringUtils.isNotBlank(bidPayload)) {
            builder.withBid(bidPayload);
        }

        AdView.AdViewLoadConfig loadAdConfig = builder.build();
        adView.loadAd(loadAdConfig);

        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();

        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        gfpAdSize = null;
    }

    @Override
    @Nullable
    public GfpBannerAdSize getAdSize() {
        return gfpAdSize;
    }

    @Override
    @Nullable
    public View getAdView() {
        return adView;
    }

    @Override
    public boolean hasImpressionCallback() {
        return true;
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        placementId = FanUtils.getPlacementId(adInfo.getSdkRequestInfo());
        bidPayload = FanUtils.getBidPayload(adInfo.getSdkRequestInfo());

        fanAdSize = convertAdSize(adInfo.getRequestSizes());
        if (fanAdSize == null) {
            // An unsupported height rejects the request before any load is attempted.
            throw new InvalidParamException("Invalid request sizes");
        }
    }

    @Override
    public void onRequestAd() {
        FanInitializer.getInstance().initialize(context, new FanInitializer.FanInitializedListener() {
            @Override
            public void onInitializeError(String reason) {
                // Callbacks that arrive after the adapter is destroyed are ignored.
                if (!isActive()) {
                    return;
                }

                GfpLogger.e(LOG_TAG, "Failed to initialize: %s", reason);
                GfpError error = new GfpError(GfpErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", reason);
                adError(error);
            }

            @Override
            public void onInitializeSuccess() {
                if (!isActive()) {
                    return;
                }

                // Building the AdView can throw, and that is reported as an initialization error
                // rather than crashing the callback.
                try {
                    createAndLoadBannerAd();
                } catch (Exception e) {
                    GfpLogger.e(LOG_TAG, "Failed to construct AdView: %s", e.getMessage());
                    GfpError error = new GfpError(GfpErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", e.getMessage());
                    adError(error);
                }
            }
        });
    }

    @VisibleForTesting
    public class FanBannerAdListener implements AdListener {
        @Override
        public void onAdClicked(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdLoaded");

            // The reported size comes from the mapped fixed size, not from what the network
            // actually served.
            gfpAdSize = null;
            if (fanAdSize != null) {
                gfpAdSize = new GfpBannerAdSize(fanAdSize.getWidth(), fanAdSize.getHeight());
            }

            adLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            GfpLogger.e(LOG_TAG, "onError");

            EventTrackingStatType eventTrackingStatType = EventTrackingStatType.ERROR;
            // Only the SDK no-fill code is tracked as NO_FILL; every other code is tracked as
            // ERROR.
            if (adError.getErrorCode() == com.facebook.ads.AdError.NO_FILL_ERROR_CODE) {
                eventTrackingStatType = EventTrackingStatType.NO_FILL;
            }

            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                    String.valueOf(adError.getErrorCode()), adError.getErrorMessage());
            error.setStat(eventTrackingStatType);
            adError(error);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            GfpLogger.d(LOG_TAG, "onLoggingImpression");

            // hasImpressionCallback returns true because this callback reports the impression.
            adRenderedImpression();
        }
    }
}
