package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DfpProviderConfiguration implements ProviderConfiguration {

    @NonNull
    @Override
    public String getSdkVersion() {
        // Fixed string reported as the DFP SDK version; it is not read from the linked library.
        return "19.6.0";
    }

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.DFP;
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return DfpInitializer.getInstance().getCurrentInitializationStatus();
    }

    @Override
    public void initialize(@NonNull Context context) {
        // Initialization is started only to warm up the SDK, so nothing needs to run on
        // completion.
        DfpInitializer.getInstance().initialize(context, () -> {
            // do nothing
        });
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return DfpBannerAdapter.class;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        // Returning null means this provider has no adapter for that format.
        return null;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return DfpNativeAdapter.class;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return DfpCombinedAdapter.class;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return null;
    }
}
