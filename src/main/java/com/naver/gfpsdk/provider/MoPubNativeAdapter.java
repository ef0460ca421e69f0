package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;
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

import java.util.EnumSet;

/**
 * Native adapter that loads a MoPub static native ad and hands it to the GFP pipeline as a mapped
 * native ad; any other MoPub native ad type is reported as no-fill.
 */
@Provider(type = CreativeType.NATIVE, value = RenderType.MOPUB)
public class MoPubNativeAdapter extends GfpNativeAdAdapter {

    private static final String LOG_TAG = MoPubNativeAdapter.class.getSimpleName();

    private static final String TEST_NATIVE_AD_UNIT_ID = "11a17b188668469fb0412708c3d16813";

    @VisibleForTesting
    public MoPubNativeAdMapper adMapper;
    @VisibleForTesting
    public String adUnitId;
    @VisibleForTesting
    public NativeAd nativeAd;

    public MoPubNativeAdapter(@NonNull Context context,
                              @NonNull AdParam adParam,
                              @NonNull AdModel adModel,
                              @NonNull EventReporter eventReporter,
                              @NonNull Bundle options) {
        super(context, adParam, adModel, eventReporter, options);
    }

    @VisibleForTesting
    public void createAndLoadAd() {
        // Only called once initialization has finished and the adapter is still active. Every load
        // result, success or failure, comes back through MoPubNetworkListener.
        MoPubNative moPubNative = new MoPubNative(context, adUnitId, new MoPubNetworkListener());

        // The view binder uses layout id 0 because rendering goes through the GFP mapper rather
        // than through MoPub's renderer. A renderer still has to be registered, or the request has
        // nothing to match the response against.
        ViewBinder viewBinder = new ViewBinder.Builder(0).build();
        MoPubStaticNativeAdRenderer nativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(nativeAdRenderer);

        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE);
        // The keywords carry the bid price as "gfp_bp:<price>" followed by any keywords from the
        // ad param. The user-data keywords carry the age and gender.
        moPubNative.makeRequest(new RequestParameters.Builder()
                .keywords(MoPubUtils.getKeywords(adParam, adInfo.getBidPrice()))
                .userDataKeywords(MoPubUtils.getUserDataKeywords(adParam))
                .desiredAssets(desiredAssets)
                .build());
        // This call comes right after the request is sent, so the result callback may fire before
        // or after it.
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The event listener is cleared after destroy so that late impression or click callbacks
        // do not reach an adapter that has been torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd.setMoPubNativeEventListener(null);
            nativeAd = null;
        }
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        // Test mode replaces the ad unit id from the server with a fixed test unit, so no
        // AD_UNIT_ID check runs in that mode.
        if (MoPubUtils.isTestMode()) {
            adUnitId = TEST_NATIVE_AD_UNIT_ID;
        } else {
            adUnitId = MoPubUtils.getAdUnitId(adInfo.getSdkRequestInfo());
        }
    }

    @Override
    public void onRequestAd() {
        // The completion callback can arrive after the adapter has been destroyed. The isActive()
        // check stops a load from starting in that case.
        MoPubInitializer.getInstance().initialize(
                context,
                adUnitId,
                () -> {
                    if (isActive()) {
                        createAndLoadAd();
                    }
                });
    }

    @VisibleForTesting
    public class MoPubNetworkListener implements MoPubNative.MoPubNativeNetworkListener {

        @Override
        public void onNativeLoad(NativeAd ad) {
            GfpLogger.d(LOG_TAG, "onNativeLoad");
            // The ad is kept so that destroy() can release it. The event listener is attached
            // before mapping so impressions and clicks are not missed.
            nativeAd = ad;
            nativeAd.setMoPubNativeEventListener(new MoPubEventListener());

            BaseNativeAd baseAd = nativeAd.getBaseNativeAd();
            // Only StaticNativeAd exposes the assets the mapper needs, so other subclasses are
            // reported as no-fill.
            if (baseAd instanceof StaticNativeAd) {
                adMapper = new MoPubNativeAdMapper(nativeAdOptions, new GfpNativeAdMapper.NativeAdTrackListener() {
                    @Override
                    public void onStartTrackingView() {
                        MoPubNativeAdapter.this.startTrackingView();
                    }

                    @Override
                    public void onTrackViewSuccess(@NonNull View containerView) {
                        MoPubNativeAdapter.this.trackViewSuccess(containerView);
                    }

                    @Override
                    public void onTrackViewFailed(@NonNull GfpError error) {
                        GfpLogger.e(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
                        // A tracking failure is reported as an ad error on this adapter.
                        MoPubNativeAdapter.this.adError(error);
                    }

                    @Override
                    public void onUntrackView() {
                        MoPubNativeAdapter.this.untrackView();
                    }
                }, (StaticNativeAd) baseAd);

                // adLoaded is reported only after mapping succeeds. A mapping failure is counted
                // as no-fill rather than as an error.
                adMapper.mapMoPubNative(new GfpNativeAdMapper.NativeAdMapperListener() {
                    @Override
                    public void onMappingSuccess() {
                        adLoaded(adMapper);
                    }

                    @Override
                    public void onMappingFailed(String reason) {
                        GfpLogger.e(LOG_TAG, reason);
                        GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", reason);
                        error.setStat(EventTrackingStatType.NO_FILL);
                        adError(error);
                    }
                });
            } else {
                String errorMessage = "Received inappropriate native ad object.";
                GfpLogger.e(LOG_TAG, errorMessage);
                GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", errorMessage);
                error.setStat(EventTrackingStatType.NO_FILL);
                adError(error);
            }
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            GfpLogger.e(LOG_TAG, "onNativeFail");
            EventTrackingStatType stat = EventTrackingStatType.ERROR;
            // Empty responses and network no-fill are counted as NO_FILL, and every other code as
            // ERROR. The error type stays LOAD_NO_FILL_ERROR in all cases.
            if (errorCode == NativeErrorCode.EMPTY_AD_RESPONSE ||
                    errorCode == NativeErrorCode.NETWORK_NO_FILL) {
                stat = EventTrackingStatType.NO_FILL;
            }

            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, errorCode.name(), errorCode.toString());
            error.setStat(stat);
            adError(error);
        }
    }

    @VisibleForTesting
    public class MoPubEventListener implements NativeAd.MoPubNativeEventListener {

        @Override
        public void onImpression(View view) {
            GfpLogger.d(LOG_TAG, "onImpression");
            adRenderedImpression();
        }

        @Override
        public void onClick(View view) {
            GfpLogger.d(LOG_TAG, "onClick");
            adClicked();
        }
    }
}
