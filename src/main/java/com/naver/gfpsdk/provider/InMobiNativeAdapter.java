package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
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
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Map;

/**
 * Registered as the native-ad adapter for the INMOBI render type.
 */
@Provider(type = CreativeType.NATIVE, value = RenderType.INMOBI)
public class InMobiNativeAdapter extends GfpNativeAdAdapter {

    private static final String LOG_TAG = InMobiNativeAdapter.class.getSimpleName();

    @VisibleForTesting
    public long placementId;

    @VisibleForTesting
    public String accountId;

    @VisibleForTesting
    public InMobiNative nativeAd;

    @VisibleForTesting
    public InMobiNativeAdMapper adMapper;

    public InMobiNativeAdapter(@NonNull Context context,
                               @NonNull AdParam adParam,
                               @NonNull AdModel adInfo,
                               @NonNull EventReporter eventReporter,
                               @NonNull Bundle optionMap) {
        super(context, adParam, adInfo, eventReporter, optionMap);
    }

    /**
     * Only clicks, impressions, load failure and load success reach the adapter; the other
     * callbacks only log.
     */
    @VisibleForTesting
    public class InMobiNativeAdEventListener extends NativeAdEventListener {
        @Override
        public void onAdClicked(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdFullScreenDismissed");
        }

        @Override
        public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdFullScreenDisplayed");
        }

        @Override
        public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdFullScreenWillDisplay");
        }

        @Override
        public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdImpressed");
            adRenderedImpression();
        }

        @Override
        public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onAdStatusChanged");
        }

        @Override
        public void onRequestPayloadCreated(byte[] bytes) {
            GfpLogger.d(LOG_TAG, "onRequestPayloadCreated");
        }

        @Override
        public void onRequestPayloadCreationFailed(@NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
            GfpLogger.d(LOG_TAG, "onRequestPayloadCreationFailed");
        }

        @Override
        public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {
            GfpLogger.d(LOG_TAG, "onUserWillLeaveApplication");
        }

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
            GfpLogger.d(LOG_TAG, "onAdFetchSuccessful");
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, InMobiAdRequestStatus requestStatus) {
            GfpLogger.e(LOG_TAG, "onAdLoadFailed");

            EventTrackingStatType statType = EventTrackingStatType.ERROR;
            // Only a NO_FILL status gets the NO_FILL stat, and every other status counts as ERROR.
            // All of them use LOAD_NO_FILL_ERROR with the status code name as the sub-code.
            if (requestStatus.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL) {
                statType = EventTrackingStatType.NO_FILL;
            }
            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, requestStatus.getStatusCode().name(), requestStatus.getMessage());
            error.setStat(statType);

            adError(error);
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
            GfpLogger.d(LOG_TAG, "onAdLoadSucceeded");
            // The ad passed to this callback replaces the field set in createAndLoadNativeAd.
            nativeAd = inMobiNative;
            // The mapper reports tracking events through this listener, which forwards each one to
            // the adapter.
            adMapper = new InMobiNativeAdMapper(nativeAdOptions, new GfpNativeAdMapper.NativeAdTrackListener() {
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
                    InMobiNativeAdapter.this.untrackView();
                }
            }, inMobiNative);

            // adLoaded is delayed until mapping finishes, icon load included. A mapping failure is
            // reported as a no-fill.
            adMapper.mapInMobiNative(new GfpNativeAdMapper.NativeAdMapperListener() {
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
        }
    }

    /**
     * Keywords are joined with ", ", so ["news", "sports"] becomes "news, sports". An empty list
     * sets nothing. Targeting is applied before the request, and adRequested follows it.
     */
    @VisibleForTesting
    public void createAndLoadNativeAd() {
        nativeAd = new InMobiNative(context, placementId, new InMobiNativeAdEventListener());

        if (!CollectionUtils.isEmpty(adParam.getKeywords())) {
            nativeAd.setKeywords(TextUtils.join(", ", adParam.getKeywords()));
        }

        InMobiUtils.setTargeting(adParam);
        nativeAd.load();
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();

        // Nulling the field means a second destroy skips the release call.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Requires request info holding a non-blank account ID and placement ID. The placement ID must
     * parse as a long: "1234" passes, and "12a" fails with the parser's message.
     */
    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        Map<String, String> sdkRequestInfo = adInfo.getSdkRequestInfo();
        if (sdkRequestInfo == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        }

        accountId = sdkRequestInfo.get(InMobiUtils.ACCOUNT_ID_KEY);
        if (StringUtils.isBlank(accountId)) {
            throw new InvalidParamException("Account ID is blank.");
        }
        String placementIdStr = sdkRequestInfo.get(InMobiUtils.PLACEMENT_ID_KEY);
        if (StringUtils.isBlank(placementIdStr)) {
            throw new InvalidParamException("Placement ID is blank.");
        }
        try {
            placementId = Long.parseLong(placementIdStr);
        } catch (NumberFormatException nfe) {
            throw new InvalidParamException(nfe.getMessage());
        }
    }

    @Override
    public void onRequestAd() {

        // Rejected before any initialization, because the mapper cannot render or track without a
        // media view.
        if (!nativeAdOptions.hasMediaView()) {
            GfpError error = new GfpError(GfpErrorType.LOAD_NOT_SUPPORTED_RENDERING_TYPE, "GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE", "InMobi does not support native ad without mediaView.");
            adError(error);
            return;
        }

        InMobiInitializer.getInstance().initialize(context, accountId, new InMobiInitializer.InMobiInitializedListener() {
            @Override
            public void onInitializeSuccess() {
                // Initialization may finish after the adapter is no longer active. Its result is
                // then dropped, so nothing is requested or reported.
                if (!isActive()) {
                    return;
                }

                createAndLoadNativeAd();
            }

            @Override
            public void onInitializeError(String errorMessage) {
                if (!isActive()) {
                    return;
                }
                GfpLogger.e(LOG_TAG, "Failed to initialize: %s", errorMessage);
                GfpError error = new GfpError(GfpErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", errorMessage);
                adError(error);
            }
        });
    }
}
