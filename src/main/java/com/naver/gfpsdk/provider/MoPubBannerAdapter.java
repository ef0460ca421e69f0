package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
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

/**
 * Banner adapter that loads a MoPub banner for the GFP SDK; the ad unit id is fixed in
 * onCheckAndSetAdParam and used in onRequestAd.
 */
@Provider(type = CreativeType.BANNER, value = RenderType.MOPUB)
public class MoPubBannerAdapter extends GfpBannerAdAdapter {

    private static final String LOG_TAG = MoPubBannerAdapter.class.getSimpleName();
    private static final String TEST_BANNER_AD_UNIT_ID = "b195f8dd8ded45fe847ad89ed1d016da";
    private static final String TEST_MRECT_BANNER_AD_UNIT_ID = "252412d5e9364a05ab77d9396346d73d";
    @VisibleForTesting public MoPubView adView;
    @VisibleForTesting public String adUnitId;
    @VisibleForTesting public GfpBannerAdSize adSize;

    public MoPubBannerAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adModel,
                              @NonNull EventReporter eventReporter,
                              @NonNull Bundle adapterOptions) {
        super(context, adParam, adModel, eventReporter, adapterOptions);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        adSize = null;
    }

    @Nullable
    @Override
    public GfpBannerAdSize getAdSize() {
        return adSize;
    }

    @Nullable
    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        if (MoPubUtils.isTestMode()) {
            // In test mode only the first request size counts; an empty list or a null first entry
            // fails the request before any view is built.
            if (CollectionUtils.isEmpty(adInfo.getRequestSizes()) || adInfo.getRequestSizes().get(0) == null) {
                throw new InvalidParamException("Missing request size.");
            }
            SizeModel requestSize = adInfo.getRequestSizes().get(0);
            // Only 320x50 and 300x250 map to a test ad unit; any other size, including 320x100,
            // throws.
            if (requestSize.getWidth() == 320 && requestSize.getHeight() == 50) {
                adUnitId = TEST_BANNER_AD_UNIT_ID;
            } else if (requestSize.getWidth() == 300 && requestSize.getHeight() == 250) {
                adUnitId = TEST_MRECT_BANNER_AD_UNIT_ID;
            } else {
                throw new InvalidParamException("Invalid request size.");
            }
        } else {
            // Outside test mode the ad unit id comes from the SDK request info, and the request
            // size is not checked here.
            adUnitId = MoPubUtils.getAdUnitId(adInfo.getSdkRequestInfo());
        }
    }

    @Override
    public void onRequestAd() {
        this.adView = new MoPubView(context);
        adView.setAdUnitId(adUnitId);
        // Autorefresh is off so each load maps to exactly one adRequested/adLoaded cycle driven by
        // this adapter.
        adView.setAutorefreshEnabled(false);
        adView.setKeywords(MoPubUtils.getKeywords(adParam, adInfo.getBidPrice()));
        adView.setUserDataKeywords(MoPubUtils.getUserDataKeywords(adParam));
        adView.setBannerAdListener(new MoPubBannerAdListener());

        // The load waits for MoPub initialization, so the callback may run after destroy; isActive
        // stops a load for a finished adapter.
        MoPubInitializer.getInstance().initialize(context, adUnitId, () -> {
            if (!isActive()) {
                return;
            }
            // destroy nulls adView, so this check covers a destroy that lands before the
            // initialization callback.
            if (adView != null) {
                adView.loadAd();
                adRequested();
            } else {
                GfpLogger.e(LOG_TAG, "MoPubView is null.");
                adError(new GfpError(GfpErrorType.LOAD_ERROR, "GFP_INTERNAL_ERROR", "MoPubView is null."));
            }
        });
    }

    @VisibleForTesting
    public class MoPubBannerAdListener implements MoPubView.BannerAdListener {

        @Override
        public void onBannerClicked(MoPubView banner) {
            GfpLogger.d(LOG_TAG, "onBannerClicked");
            adClicked();
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            GfpLogger.d(LOG_TAG, "onBannerCollapsed");
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            GfpLogger.d(LOG_TAG, "onBannerExpanded");
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            GfpLogger.e(LOG_TAG, "onBannerFailed");
            EventTrackingStatType stat = EventTrackingStatType.ERROR;
            // Every MoPub failure is reported as LOAD_NO_FILL_ERROR; only the stat separates a
            // real no-fill from other errors.
            if (errorCode == MoPubErrorCode.NO_FILL) {
                stat = EventTrackingStatType.NO_FILL;
            }
            GfpError error = new GfpError(
                GfpErrorType.LOAD_NO_FILL_ERROR, errorCode.name(), errorCode.toString()
            );
            error.setStat(stat);
            adError(error);
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {
            GfpLogger.d(LOG_TAG, "onBannerLoaded");
            // The size is taken from the loaded banner rather than the request, so getAdSize stays
            // null until a load succeeds.
            adSize = new GfpBannerAdSize(banner.getAdWidth(), banner.getAdHeight());
            adLoaded();
        }
    }
}
