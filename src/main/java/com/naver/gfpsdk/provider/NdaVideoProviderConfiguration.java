package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.ProviderConfigInitializer;

/**
 * Supplies only a video adapter; all other adapter getters return null, and no SDK version is
 * reported.
 */
public final class NdaVideoProviderConfiguration implements ProviderConfiguration {
    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.NDA_VIDEO;
    }

    /**
     * Reports that this provider has no initialization step to track, whatever initialize was
     * called with.
     */
    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Nullable
    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void initialize(@NonNull final Context context) {
        ProviderConfigInitializer.initialize(this, context);
    }

    @Override
    public void initialize(@NonNull final Context context, @NonNull final String s) {
        ProviderConfigInitializer.initialize(this, context, s);
    }


    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        // The only ad format this provider serves.
        return NdaVideoAdapter.class;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }
}
