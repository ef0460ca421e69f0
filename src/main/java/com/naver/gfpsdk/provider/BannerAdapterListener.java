package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.model.GfpError;

import java.util.Map;

/**
 * Callbacks from a banner adapter to its owner. Load and start errors are separate, so failures
 * before and after loading can be told apart.
 */
public interface BannerAdapterListener {
    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View adView, @Nullable GfpBannerAdSize adSize);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @Nullable GfpBannerAdSize adSize);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> metaData);

    /**
     * Returns whether the owner handled the click for the given URLs; a listener that does not
     * handle clicks leaves them to the adapter.
     */
    default boolean handleClick(@NonNull GfpBannerAdAdapter adapter, @NonNull String... urls) {
        return false;
    }
}
