package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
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
 * Banner adapter for the DFP render type, wrapping a PublisherAdView.
 */
@Provider(type = CreativeType.BANNER, value = RenderType.DFP)
public class DfpBannerAdapter extends GfpBannerAdAdapter {

    private static final String LOG_TAG = "DfpBannerAdapter";

    @VisibleForTesting
    public String adUnitId;

    @VisibleForTesting
    public AdSize[] requestAdSizes;

    @VisibleForTesting
    public PublisherAdView adView;

    @VisibleForTesting
    public GfpBannerAdSize adSize;

    public DfpBannerAdapter(@NonNull Context context,
                            @NonNull AdParam adParam,
                            @NonNull AdModel adInfo,
                            @NonNull EventReporter eventReporter,
                            @NonNull Bundle extraParameters) {
        super(context, adParam, adInfo, eventReporter, extraParameters);
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        // The request sizes must convert to at least one size, otherwise the request is rejected
        // before any ad view is created.
        adUnitId = DfpUtils.getAdUnitId(adInfo.getSdkRequestInfo());

        requestAdSizes = DfpUtils.convertAdSize(adInfo.getRequestSizes());
        if (requestAdSizes.length == 0) {
            throw new InvalidParamException("Invalid request sizes.");
        }
    }

    @Override
    public void onRequestAd() {
        // Loading waits for SDK initialization; if the adapter is no longer active by then, no
        // view is created.
        DfpInitializer.getInstance().initialize(context, () -> {
            if (isActive()) {
                createAndLoadAd();
            }
        });
    }

    @VisibleForTesting
    public void createAndLoadAd() {
        adView = new PublisherAdView(context);
        adView.setAdSizes(requestAdSizes);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new DfpBannerAdListener());

        // A missing gfp_no extra is passed as -1.
        adView.loadAd(DfpUtils.getPublisherAdRequest(context, adParam, adInfo.getBidPrice(),
                extraParameters.getInt("gfp_no", -1)));

        // Marks the request as sent right after loadAd is called, before any listener callback can
        // arrive.
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();

        if (adView != null) {
            // The listener is detached before destroy so late callbacks cannot reach a destroyed
            // adapter.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }

        adSize = null;
    }

    @Override
    public boolean hasImpressionCallback() {
        return true;
    }

    @Nullable
    @Override
    public View getAdView() {
        return adView;
    }

    @Nullable
    @Override
    public GfpBannerAdSize getAdSize() {
        return adSize;
    }

    @VisibleForTesting
    public class DfpBannerAdListener extends AdListener {
        @Override
        public void onAdClicked() {
            GfpLogger.d(LOG_TAG, "onAdClicked");
        }

        @Override
        public void onAdClosed() {
            GfpLogger.d(LOG_TAG, "onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            GfpLogger.e(LOG_TAG, "onAdFailedToLoad: code = %d", errorCode);
            EventTrackingStatType errorType = EventTrackingStatType.ERROR;
            // Every load failure uses the LOAD_NO_FILL_ERROR type carrying the numeric code; only
            // the stat tells true no-fill apart from other errors.
            if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                errorType = EventTrackingStatType.NO_FILL;
            }

            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, String.valueOf(errorCode));
            error.setStat(errorType);

            adError(error);
        }

        @Override
        public void onAdImpression() {
            GfpLogger.d(LOG_TAG, "onAdImpression");
            adRenderedImpression();
        }

        @Override
        public void onAdLoaded() {
            GfpLogger.d(LOG_TAG, "onAdLoaded");
            // The size is reset on each load and stays null unless the view reports the size it
            // actually served.
            adSize = null;
            if (adView != null) {
                if (adView.getAdSize() != null) {
                    adSize = new GfpBannerAdSize(adView.getAdSize().getWidth(), adView.getAdSize().getHeight());
                }
            }
            DfpUtils.removeScrollBarInWebView(adView);
            adLoaded();
        }

        @Override
        public void onAdOpened() {
            // An opened ad is reported as a click; onAdClicked above only logs, so clicks are not
            // counted twice.
            GfpLogger.d(LOG_TAG, "onAdOpened");
            adClicked();
        }
    }
}
