package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpNativeAdOptions;

/**
 * Holder for the banner and native option objects a banner ad view loads with; a combined
 * adapter may answer with either kind.
 */
public class BannerAdMutableParam {
    private final GfpBannerAdOptions bannerAdOptions;
    private final GfpNativeAdOptions nativeAdOptions;

    public BannerAdMutableParam(@NonNull GfpBannerAdOptions bannerAdOptions,
                                @NonNull GfpNativeAdOptions nativeAdOptions) {
        this.bannerAdOptions = bannerAdOptions;
        this.nativeAdOptions = nativeAdOptions;
    }

    public GfpBannerAdOptions getBannerAdOptions() {
        return bannerAdOptions;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
