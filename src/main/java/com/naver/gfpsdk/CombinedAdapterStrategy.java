package com.naver.gfpsdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.provider.CombinedAdapterListener;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.util.StateLogCreator;

/**
 * The adapter may return either a banner view or a native ad. Callbacks are routed by
 * getCreativeType(). For any other creative type neither target is notified, but the processor
 * listener still is.
 */
public class CombinedAdapterStrategy extends AdapterStrategy<GfpCombinedAdAdapter> implements CombinedAdapterListener {

    private final GfpBannerAdOptions bannerAdOptions;
    private final GfpNativeAdOptions nativeAdOptions;
    private final GfpBannerAdView bannerAdView;
    private final GfpNativeAdImpl nativeAdImpl;

    public CombinedAdapterStrategy(@NonNull GfpCombinedAdAdapter adapter,
            @NonNull GfpBannerAdOptions bannerAdOptions,
            @NonNull GfpNativeAdOptions nativeAdOptions,
            @NonNull GfpBannerAdView bannerAdView,
            @NonNull GfpNativeAdImpl nativeAdImpl) {
        super(adapter);
        this.bannerAdOptions = bannerAdOptions;
        this.nativeAdOptions = nativeAdOptions;
        this.bannerAdView = bannerAdView;
        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    public void requestAd(@NonNull AdapterProcessorListener adapterProcessorListener) {
        super.requestAd(adapterProcessorListener);
        adapter.requestAd(bannerAdOptions, nativeAdOptions, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clears only the banner view added in onAdLoaded. The native impl is not touched here.
        bannerAdView.removeAllViews();
    }

    @Override
    public void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog) {
        if (adapter.getCreativeType() == CreativeType.BANNER) {
            bannerAdView.changedState(stateLog);
        } else if (adapter.getCreativeType() == CreativeType.NATIVE) {
            nativeAdImpl.changedState(stateLog);
        }

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedState(stateLog);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError gfpError) {
        // Load errors reach neither the view nor the native impl, only the processor.
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError gfpError) {
        if (adapter.getCreativeType() == CreativeType.BANNER) {
            bannerAdView.adError(gfpError);
        } else if (adapter.getCreativeType() == CreativeType.NATIVE) {
            nativeAdImpl.adError(gfpError);
        }

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(gfpError);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpNativeAdMapper nativeAdMapper) {
        // Does not check the creative type. The native impl receives the mapper, and the processor
        // gets the impl as the loaded ad, which BannerAdMediator then passes to the banner view.
        nativeAdImpl.successToLoad(nativeAdMapper);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(nativeAdImpl);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, @Nullable GfpBannerAdSize bannerAdSize) {
        // A View can have only one parent. Detaching it first keeps addView from throwing when the
        // view is still attached elsewhere.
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
    public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
        if (adapter.getCreativeType() == CreativeType.BANNER) {
            bannerAdView.adImpression();
        } else if (adapter.getCreativeType() == CreativeType.NATIVE) {
            nativeAdImpl.adImpression();
        }

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
        if (adapter.getCreativeType() == CreativeType.BANNER) {
            bannerAdView.adClicked();
        } else if (adapter.getCreativeType() == CreativeType.NATIVE) {
            nativeAdImpl.adClicked();
        }

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public boolean handleClick(@NonNull GfpCombinedAdAdapter adapter, @NonNull String... clickUrls) {
        // Starts false, so with an unknown creative type the decision rests on the processor
        // listener alone.
        boolean isHandleClick = false;
        if (adapter.getCreativeType() == CreativeType.BANNER) {
            isHandleClick = bannerAdView.handleClick(clickUrls);
        } else if (adapter.getCreativeType() == CreativeType.NATIVE) {
            isHandleClick = nativeAdImpl.handleClick(clickUrls);
        }

        if (adapterProcessorListener != null) {
            isHandleClick = isHandleClick || adapterProcessorListener.handleClick(clickUrls);
        }
        return isHandleClick;
    }

}
