package com.naver.gfpsdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.BannerAdapterListener;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.Map;

/**
 * Relays banner adapter callbacks first to the banner view, then to the processor listener. The
 * listener may be null, so each forward is guarded.
 */
public final class BannerAdapterStrategy extends AdapterStrategy<GfpBannerAdAdapter> implements BannerAdapterListener {

    private final GfpBannerAdOptions bannerAdOptions;
    private final GfpBannerAdView bannerAdView;

    public BannerAdapterStrategy(@NonNull GfpBannerAdAdapter bannerAdAdapter,
            @NonNull GfpBannerAdOptions bannerAdOptions,
            @NonNull GfpBannerAdView bannerAdView) {
        super(bannerAdAdapter);
        this.bannerAdOptions = bannerAdOptions;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final void requestAd(@NonNull AdapterProcessorListener adapterProcessorListener) {
        // The super call takes the listener first, so it is in place before the adapter can report
        // back.
        super.requestAd(adapterProcessorListener);
        adapter.requestAd(bannerAdOptions, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Removes the adapter view added in onAdLoaded.
        bannerAdView.removeAllViews();
    }

    @Override
    public final void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog) {
        bannerAdView.changedState(stateLog);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedState(stateLog);
        }
    }

    @Override
    public final void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError gfpError) {
        // Load errors go only to the processor and not to the view, unlike start errors.
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(gfpError);
        }
    }

    @Override
    public final void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError gfpError) {
        bannerAdView.adError(gfpError);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(gfpError);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View adView,
            @Nullable GfpBannerAdSize bannerAdSize) {

        // A View can have only one parent. Detaching it first keeps addView from throwing when the
        // adapter hands over a view still attached elsewhere.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }

        bannerAdView.addView(adView);
        bannerAdView.successToLoad(bannerAdSize);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(bannerAdView);
        }
    }

    @Override
    public final void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
        bannerAdView.adImpression();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
        bannerAdView.adClicked();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, GfpBannerAdSize gfpBannerAdSize) {
        bannerAdView.adSizeChanged(gfpBannerAdSize);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdSizeChanged(gfpBannerAdSize);
        }
    }

    @Override
    public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> adMetaMap) {
        bannerAdView.adMetaChanged(adMetaMap);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdMetaChanged(adMetaMap);
        }
    }

    @Override
    public boolean handleClick(@NonNull GfpBannerAdAdapter adapter, @NonNull String... clickUrls) {
        // The view gets the first chance to handle the click. Because of the short-circuit, the
        // listener is asked only if the view did not claim it.
        boolean isHandleClick = bannerAdView.handleClick(clickUrls);
        if (adapterProcessorListener != null) {
            isHandleClick = isHandleClick || adapterProcessorListener.handleClick(clickUrls);
        }
        return isHandleClick;
    }
}
