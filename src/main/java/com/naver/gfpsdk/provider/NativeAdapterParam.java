package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeAdOptions;

/**
 * Native settings handed to an adapter; the options are expected non-null.
 */
public class NativeAdapterParam {

    public final GfpNativeAdOptions nativeAdOptions;

    public NativeAdapterParam(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
