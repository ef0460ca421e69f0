package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.util.StringUtils;

/**
 * Supplies native and banner adapters only. Combined, video and native-simple formats return null.
 */
public final class InMobiProviderConfiguration implements ProviderConfiguration {
    private static final String LOG_TAG = InMobiProviderConfiguration.class.getSimpleName();

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return InMobiNativeAdapter.class;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return InMobiBannerAdapter.class;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return null;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        // Returns a fixed string; it is not read from the linked SDK at runtime.
        return "9.1.1";
    }

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.INMOBI;
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull String accountId) {
        // A blank account ID skips initialization with only a warning. Otherwise the outcome is
        // only logged, and nothing is retried.
        if (StringUtils.isBlank(accountId)) {
            GfpLogger.w(LOG_TAG, "initPlaceId is blank.");
            return;
        }

        InMobiInitializer.getInstance().initialize(context, accountId, new InMobiInitializer.InMobiInitializedListener() {
            @Override
            public void onInitializeSuccess() {
                GfpLogger.d(LOG_TAG, "onInitializeSuccess.");
            }

            @Override
            public void onInitializeError(String error) {
                GfpLogger.e(LOG_TAG, "onInitializeError. message = " + error);
            }
        });
    }

    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return InMobiInitializer.getInstance().getCurrentInitializationStatus();
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }
}
