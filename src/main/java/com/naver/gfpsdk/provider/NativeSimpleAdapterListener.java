package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;

/**
 * Has the same callback set as NativeAdapterListener, but typed for native-simple adapters and
 * mappers.
 */
public interface NativeSimpleAdapterListener {

    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpNativeSimpleAdMapper adMapper);

    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    /**
     * Returns whether the owner handled the click for the given URLs; an owner that does not
     * handle clicks answers false.
     */
    default boolean handleClick(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull String... urls) {
        return false;
    }

}
