package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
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
import com.naver.gfpsdk.util.DimensionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Banner adapter that loads one InMobi banner per request, after the shared InMobi initialization
 * finishes.
 */
@Provider(type = CreativeType.BANNER, value = RenderType.INMOBI)
public class InMobiBannerAdapter extends GfpBannerAdAdapter {

    private static final String LOG_TAG = InMobiBannerAdapter.class.getSimpleName();
    @VisibleForTesting public String accountId;
    @VisibleForTesting public GfpBannerAdSize adSize;
    @VisibleForTesting public InMobiBanner adView;
    @VisibleForTesting public long placementId;
    @VisibleForTesting public SizeModel requestSize;

    public InMobiBannerAdapter(@NonNull Context context,
                               @NonNull AdParam adParam,
                               @NonNull AdModel adModel,
                               @NonNull EventReporter eventReporter,
                               @NonNull Bundle adProvider) {
        super(context, adParam, adModel, eventReporter, adProvider);
    }

    @VisibleForTesting
    public void createAndLoadBannerAd() {
        // Needs placementId and requestSize, which onCheckAndSetAdParam has already parsed and
        // checked.
        adView = new InMobiBanner(context, placementId);

        adView.setBannerSize(requestSize.getWidth(), requestSize.getHeight());
        // Auto refresh is turned off so the banner does not load new ads by itself outside this
        // adapter's request cycle.
        adView.setEnableAutoRefresh(false);
        adView.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);

        if (!CollectionUtils.isEmpty(adParam.getKeywords())) {
            // Keywords are sent as one string; for example, keywords "news" and "sports" become
            // "news, sports".
            String keywords = TextUtils.join(", ", adParam.getKeywords());
            adView.setKeywords(keywords);
        }

        adView.setListener(new InMobiBannerAdEventListener());
        // Layout size is in pixels computed from the request size; onAdLoadSucceeded turns it back
        // into dips.
        adView.setLayoutParams(new RelativeLayout.LayoutParams(
                requestSize.getWidthInPixels(context),
                requestSize.getHeightInPixels(context)));

        InMobiUtils.setTargeting(adParam);
        adView.load();
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null check covers destroy before initialization completed, when no banner was created.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        this.adSize = null;
    }

    @Override
    @Nullable
    public GfpBannerAdSize getAdSize() {
        return adSize;
    }

    @Override
    @Nullable
    public View getAdView() {
        return adView;
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        Map requestInfo = adInfo.getSdkRequestInfo();
        if (requestInfo == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        }
        accountId = (String) requestInfo.get("ACCOUNT_ID");
        if (StringUtils.isBlank(accountId)) {
            throw new InvalidParamException("Account ID is blank.");
        }
        String placementId = (String) requestInfo.get("PLACEMENT_ID");
        if (StringUtils.isBlank(placementId)) {
            throw new InvalidParamException("Placement ID is blank.");
        }
        try {
            // The placement ID arrives as a string but must be a long; a non-numeric value fails
            // the request with the parse error message.
            this.placementId = Long.parseLong(placementId);
        } catch (NumberFormatException e) {
            throw new InvalidParamException(e.getMessage());
        }

        List<SizeModel> requestSizes = adInfo.getRequestSizes();
        // Only the first request size is used; a null first entry is rejected just like an empty
        // list.
        if (CollectionUtils.isEmpty(requestSizes) || requestSizes.get(0) == null) {
            throw new InvalidParamException("Request size is empty.");
        }
        requestSize = requestSizes.get(0);
    }

    @Override
    public void onRequestAd() {
        // Initialization is shared by all InMobi adapters; this listener may fire right away if
        // the SDK is already initialized.
        InMobiInitializer.getInstance().initialize(context, accountId, new InMobiInitializer.InMobiInitializedListener() {
            @Override
            public void onInitializeError(String message) {
                // The adapter may be destroyed while initialization is pending; a late result is
                // then ignored.
                if (!isActive()) {
                    return;
                }

                GfpLogger.e(LOG_TAG, "Failed to initialize: %s", message);

                GfpError loadError = new GfpError(GfpErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", message);
                adError(loadError);
            }

            @Override
            public void onInitializeSuccess() {
                if (!isActive()) {
                    return;
                }

                createAndLoadBannerAd();
            }
        });
    }

    @VisibleForTesting
    public class InMobiBannerAdEventListener extends BannerAdEventListener {

        @Override
        public void onAdClicked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
            GfpLogger.d(LOG_TAG, "onAdDismissed");
        }

        @Override
        public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
            GfpLogger.d(LOG_TAG, "onAdDisplayed");
        }

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
            GfpLogger.d(LOG_TAG, "onAdFetchSuccessful");
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus status) {
            GfpLogger.e(LOG_TAG, "onAdLoadFailed");

            // Every failure is reported as LOAD_NO_FILL_ERROR, but the stat type marks a real
            // no-fill apart from other errors.
            EventTrackingStatType errorType = EventTrackingStatType.ERROR;
            InMobiAdRequestStatus.StatusCode code = status.getStatusCode();
            if (code == InMobiAdRequestStatus.StatusCode.NO_FILL) {
                errorType = EventTrackingStatType.NO_FILL;
            }

            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, code.name(), status.getMessage());
            error.setStat(errorType);

            adError(error);
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
            GfpLogger.d(LOG_TAG, "onAdLoadSucceeded");

            ViewGroup.LayoutParams layoutParams = inMobiBanner.getLayoutParams();
            // Missing or non-positive layout sizes fall back to the requested size, which is
            // already in dips.
            if (layoutParams == null || layoutParams.width <= 0 || layoutParams.height <= 0) {
                adSize = new GfpBannerAdSize(requestSize.getWidth(), requestSize.getHeight());
            } else {
                // Convert from pixel to dip.
                adSize = new GfpBannerAdSize(
                        DimensionUtils.pixelsToIntDips(context, layoutParams.width),
                        DimensionUtils.pixelsToIntDips(context, layoutParams.height));
            }

            adLoaded();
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
        public void onRewardsUnlocked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
            GfpLogger.d(LOG_TAG, "onRewardsUnlocked");
        }

        @Override
        public void onUserLeftApplication(@NonNull InMobiBanner inMobiBanner) {
            GfpLogger.d(LOG_TAG, "onUserLeftApplication");
        }
    }
}
