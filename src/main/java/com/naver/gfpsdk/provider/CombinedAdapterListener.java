package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.model.GfpError;

/**
 * Callbacks from a combined adapter to its owner; the ad loads either as a native ad (mapper) or
 * as a banner view.
 */
public interface CombinedAdapterListener {
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpNativeAdMapper adMapper);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, @Nullable GfpBannerAdSize adSize);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    /**
     * Returns whether the owner handled the click for the given URLs; a listener that does not
     * handle clicks leaves them to the adapter.
     */
    default boolean handleClick(@NonNull GfpCombinedAdAdapter adapter, @NonNull String... urls) {
        return false;
    }
}
