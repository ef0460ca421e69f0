package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.BannerAdMutableParam;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.List;

/**
 * Coordinator for {@link GfpBannerAdView}
 */
public final class BannerAdMediator extends AdMediator<GfpAdAdapter, BannerAdMutableParam> {

    private static final String LOG_TAG = BannerAdMediator.class.getSimpleName();

    @VisibleForTesting
    public final GfpBannerAdView bannerAdView;
    @VisibleForTesting
    public final GfpNativeAdImpl nativeAdImpl;

    public BannerAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull GfpBannerAdView adView) {
        super(context, adParam);
        this.bannerAdView = adView;
        // The native ad forwards its provider name, destroy and error list to this mediator.
        // Destroying the native ad handed to the banner view therefore destroys the whole
        // mediation.
        nativeAdImpl = new GfpNativeAdImpl(context, adParam) {
            @Override
            public String getAdProviderName() {
                return BannerAdMediator.this.getAdProviderName();
            }

            @Override
            public void destroy() {
                BannerAdMediator.this.destroy();
            }

            @Override
            public List<GfpError> getErrorList() {
                return BannerAdMediator.this.getErrorList();
            }
        };
    }

    @Override
    public void onChangedMediationState(@NonNull StateLogCreator.StateLog stateLog) {
        // Mediation-level state is always recorded and always forwarded to the view, unlike
        // adapter state in onChangedState.
        stateLogList.add(stateLog);
        bannerAdView.changedState(stateLog);
    }

    /**
     * 현재 어댑터가 NativeAd 어댑터인 경우에만 배너 뷰에 상태 변경을 전달한다.
     */
    @Override
    public void onChangedState(@NonNull StateLogCreator.StateLog stateLog) {
        super.onChangedState(stateLog);
        // BannerAdapterStrategy already forwards adapter state to the view itself. Forwarding it
        // here for banner adapters as well would deliver it twice.
        if (adapterProcessor.getAdapter() instanceof GfpNativeAdAdapter) {
            bannerAdView.changedState(stateLog);
        }
    }

    @Override
    public final long getRequestTimeout() {
        // A timeout of zero or less on the view means unset and falls back to the manager default.
        // For example, 0 uses the banner default, while 3000 gives 3000 ms.
        return bannerAdView.getTimeoutMillis() > 0
            ? bannerAdView.getTimeoutMillis() : adManager.getBannerAdRequestTimeout();
    }

    @Override
    public void onPickedAdapter(@NonNull GfpAdAdapter adAdapter) {
        final GfpBannerAdOptions bannerAdOption = mutableParam.getBannerAdOptions();
        final GfpNativeAdOptions nativeAdOption = mutableParam.getNativeAdOptions();

        AdapterStrategy<?> adapterStrategy = null;
        // The banner check comes first, so an adapter that implements several of these interfaces
        // is treated as a banner. An adapter of none of these types is skipped and mediation moves
        // to the next ad.
        if (adAdapter instanceof GfpBannerAdAdapter) {
            adapterStrategy = new BannerAdapterStrategy((GfpBannerAdAdapter) adAdapter, bannerAdOption, bannerAdView);
        } else if (adAdapter instanceof GfpNativeAdAdapter) {
            adapterStrategy = new NativeAdapterStrategy((GfpNativeAdAdapter) adAdapter, nativeAdOption, nativeAdImpl);
        } else if (adAdapter instanceof GfpCombinedAdAdapter) {
            adapterStrategy = new CombinedAdapterStrategy((GfpCombinedAdAdapter) adAdapter, bannerAdOption, nativeAdOption, bannerAdView, nativeAdImpl);
        }

        if (adapterStrategy != null) {
            adapterProcessor.setAdapterStrategy(adapterStrategy);
            adapterProcessor.requestAd();
        } else {
            processNextAd();
        }
    }

    @Override
    public final void onFailed(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(),
                error.getErrorSubCode(), error.getErrorMessage());
        bannerAdView.failedToLoad(error);
    }

    @Override
    public void onSuccessToLoad(@NonNull GfpAd ad) {
        super.onSuccessToLoad(ad);
        // Banner loads were already added to the view by the strategy. Native loads reach the view
        // only here, through the shared nativeAdImpl.
        if (ad instanceof GfpNativeAd) {
            bannerAdView.successToLoadNativeAd(nativeAdImpl);
        }
    }

    @Override
    public void onSuccessToLogEvent(String logType) {
        bannerAdView.successToLog(logType);
    }

    @Override
    public void onFailedToLogEvent(String logType, String logBody) {
        bannerAdView.failedToLog(logType, logBody);
    }
}
