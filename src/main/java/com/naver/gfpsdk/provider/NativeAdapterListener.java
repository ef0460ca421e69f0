package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;

/**
 * Callbacks from a native adapter to its owner. Load and start errors are separate, so failures
 * before and after loading can be told apart.
 */
public interface NativeAdapterListener {

    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper adMapper);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);

    /**
     * Returns whether the owner handled the click for the given URLs; an owner that does not
     * handle clicks answers false.
     */
    default boolean handleClick(@NonNull GfpNativeAdAdapter adapter, @NonNull String... urls) {
        return false;
    }

}
