package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The NDA provider supplies only a banner adapter. The null adapter getters mean the other ad
 * types are unsupported, and the provider reports that it needs no initialization.
 */
public final class NdaBannerProviderConfiguration implements ProviderConfiguration {

    @Override
    public void initialize(@NonNull Context context) {
        ProviderConfiguration.super.initialize(context);
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Override
    @Nullable
    public String getSdkVersion() {
        return null;
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return NdaBannerAdapter.class;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return null;
    }

    @Override
    @NonNull
    public ProviderType getProviderType() {
        return ProviderType.NDA;
    }
}
