package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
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

@Provider(type = CreativeType.NATIVE, value = RenderType.DFP)
public class DfpNativeAdapter extends GfpNativeAdAdapter {

    private static final String LOG_TAG = DfpNativeAdapter.class.getSimpleName();

    @VisibleForTesting
    public String adUnitId;
    @VisibleForTesting
    public AdLoader adLoader;
    @VisibleForTesting
    public UnifiedNativeAd nativeAd;
    @VisibleForTesting
    public DfpNativeAdMapper adMapper;

    public DfpNativeAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adInfo,
                            @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, adInfo, eventReporter, extraParameters);
    }

    @VisibleForTesting
    public void createAndLoadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // Runs when the SDK delivers a native ad; the mapper is built and mapped before the ad
        // counts as loaded.
        builder.forUnifiedNativeAd(nativeAd -> {
            GfpLogger.d(LOG_TAG, "OnUnifiedNativeAdLoadedListener.onUnifiedNativeAdLoaded");

            // Kept on the adapter so destroy() can release it even if mapping later fails.
            DfpNativeAdapter.this.nativeAd = nativeAd;

            adMapper = new DfpNativeAdMapper(nativeAdOptions, new GfpNativeAdMapper.NativeAdTrackListener() {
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
                public void onTrackViewSuccess(View trackingView) {
                    trackViewSuccess(trackingView);
                }

                @Override
                public void onUntrackView() {
                    untrackView();
                }
            }, DfpNativeAdapter.this.nativeAd);

            // Only a successful mapping reports adLoaded; a mapping failure is reported as a
            // no-fill so it is tracked like an empty response.
            adMapper.mapUnifiedNativeAd(new GfpNativeAdMapper.NativeAdMapperListener() {
                @Override
                public void onMappingFailed(String message) {
                    GfpLogger.e(LOG_TAG, message);

                    GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", message);
                    error.setStat(EventTrackingStatType.NO_FILL);
                    adError(error);
                }

                @Override
                public void onMappingSuccess() {
                    adLoaded(adMapper);
                }
            });
        });

        DfpAdListener adListener = new DfpAdListener();
        // The listener supplies click, impression and load-failure callbacks, while the load
        // itself arrives through forUnifiedNativeAd above.
        AdLoader adLoader = builder.withAdListener(adListener)
                .withNativeAdOptions(DfpUtils.getNativeAdOptions(nativeAdOptions))
                .build();
        this.adLoader = adLoader;

        // A missing "gfp_no" extra yields -1, which getPublisherAdRequest skips because only
        // positive values are sent.
        PublisherAdRequest request = DfpUtils.getPublisherAdRequest(context, adParam, adInfo.getBidPrice(),
                extraParameters.getInt("gfp_no", -1));
        adLoader.loadAd(request);

        // Reported after loadAd is issued, so a request is counted even if the load later fails.
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();

        // The native ad exists only after a successful load, so it may still be null here.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        adUnitId = DfpUtils.getAdUnitId(adInfo.getSdkRequestInfo());
    }

    @Override
    public void onRequestAd() {
        // Loading waits for SDK initialization; the isActive check drops the request if the
        // adapter was destroyed meanwhile.
        DfpInitializer.getInstance().initialize(context, () -> {
            if (isActive()) {
                createAndLoadAd();
            }
        });
    }

    @VisibleForTesting
    public class DfpAdListener extends AdListener {

        @Override
        public void onAdClicked() {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdClosed() {
            GfpLogger.d(LOG_TAG, "onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            GfpLogger.e(LOG_TAG, "onAdFailedToLoad: code = %d", errorCode);

            EventTrackingStatType eventTrackingStatType = EventTrackingStatType.ERROR;
            // Only the SDK no-fill code is tracked as NO_FILL; every other code is tracked as
            // ERROR under the same error type.
            if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                eventTrackingStatType = EventTrackingStatType.NO_FILL;
            }

            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, String.valueOf(errorCode));
            error.setStat(eventTrackingStatType);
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
        }

        @Override
        public void onAdOpened() {
            GfpLogger.d(LOG_TAG, "onAdOpened");
        }
    }
}
