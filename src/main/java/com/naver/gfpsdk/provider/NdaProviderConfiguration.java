package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.ProviderConfigInitializer;

/**
 * NDA provider wiring: supplies banner, native and native-simple adapters, and no video or
 * combined adapter.
 */
public final class NdaProviderConfiguration implements ProviderConfiguration {

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return NdaBannerAdapter.class;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return NdaNativeAdapter.class;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return NdaNativeSimpleAdapter.class;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        // Null here means this configuration offers no video adapter.
        return null;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }


    @Override
    @NonNull
    public ProviderType getProviderType() {
        return ProviderType.NDA;
    }

    @Nullable
    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        // Constant status: calls to either initialize overload never change what is reported here.
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Override
    public void initialize(@NonNull final Context context) {
        ProviderConfigInitializer.initialize(this, context);
    }

    @Override
    public void initialize(@NonNull final Context context, @Nullable final String arg) {
        // Passes the optional argument on unchanged; it may be null.
        ProviderConfigInitializer.initializeWithParam(this, context, arg);
    }
}
