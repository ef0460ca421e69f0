package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ProviderConfigInitializer;

import com.naver.gfpsdk.GfpLogger;

/**
 * Describes the FAN provider: only banner and native adapters exist; native simple, video and
 * combined return null.
 */
public final class FanProviderConfiguration implements ProviderConfiguration {
    private static final String LOG_TAG = FanProviderConfiguration.class.getSimpleName();

    @Override
    @NonNull
    public ProviderType getProviderType() {
        return ProviderType.FAN;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        // Reported provider SDK version string, fixed in code.
        return "6.2.0";
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return FanBannerAdapter.class;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return FanNativeAdapter.class;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return FanInitializer.getInstance().getCurrentInitializationStatus();
    }

    @Override
    public final void initialize(@NonNull Context context) {
        // Initialization results are only logged here; callers poll getCurrentInitializationStatus
        // for the outcome.
        FanInitializer.getInstance().initialize(context, new FanInitializer.FanInitializedListener() {
            @Override
            public void onInitializeError(String error) {
                GfpLogger.e(LOG_TAG, "onInitializeError. message = " + error);
            }

            @Override
            public void onInitializeSuccess() {
                GfpLogger.d(LOG_TAG, "onInitializeSuccess.");
            }
        });
    }

    @Override
    public void initialize(Context context, String value) {
        // The string variant hands the value to ProviderConfigInitializer with this configuration.
        ProviderConfigInitializer.initialize(this, context, value);
    }
}
