package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;

/**
 * Holder for the banner, native and native-simple option objects. The fields are final, so the
 * references cannot be swapped after construction, and all three are required to be non-null.
 */
public class UnifiedAdMutableParam {
    private final GfpBannerAdOptions bannerAdOptions;
    private final GfpNativeAdOptions nativeAdOptions;
    private final GfpNativeSimpleAdOptions nativeSimpleAdOptions;

    public UnifiedAdMutableParam(@NonNull GfpBannerAdOptions bannerAdOptions,
                                 @NonNull GfpNativeAdOptions nativeAdOptions,
                                 @NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions) {
        this.bannerAdOptions = bannerAdOptions;
        this.nativeAdOptions = nativeAdOptions;
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
    }

    public GfpBannerAdOptions getBannerAdOptions() {
        return bannerAdOptions;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }

    public GfpNativeSimpleAdOptions getNativeSimpleAdOptions() {
        return nativeSimpleAdOptions;
    }
}
