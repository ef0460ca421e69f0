package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ProviderConfigInitializer;

/**
 * Registers the IMA provider, which supplies only a video adapter; the other adapter getters
 * return null.
 */
public final class ImaProviderConfiguration implements ProviderConfiguration {

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.IMA;
    }

    @Override
    public void initialize(Context context) {
        ProviderConfigInitializer.initialize(this, context);
    }

    @Override
    public void initialize(Context context, String providerConfigurationKey) {
        ProviderConfigInitializer.initialize(this, context, providerConfigurationKey);
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return ImaVideoAdapter.class;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return null;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        // Version string reported for this provider.
        return "3.16.2";
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        // This provider reports no initialization step, so callers should not wait for one.
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }
}
