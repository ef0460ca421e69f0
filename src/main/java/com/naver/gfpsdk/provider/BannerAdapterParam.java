package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;

/**
 * Banner settings handed to an adapter; both values are expected non-null.
 */
public class BannerAdapterParam {

    public final BannerViewLayoutType layoutType;
    public final GfpNativeAdOptions nativeAdOptions;

    public BannerAdapterParam(@NonNull BannerViewLayoutType layoutType,
                              @NonNull GfpNativeAdOptions nativeAdOptions) {
        this.layoutType = layoutType;
        this.nativeAdOptions = nativeAdOptions;
    }

    public BannerViewLayoutType getLayoutType() {
        return layoutType;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
