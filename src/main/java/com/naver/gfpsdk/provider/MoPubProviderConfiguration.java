package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.util.StringUtils;

/**
 * Registers MoPub as a provider that supports banner and native formats. Video, combined and
 * native-simple return null, meaning they are not supported.
 */
public final class MoPubProviderConfiguration implements ProviderConfiguration {

    private static final String LOG_TAG = MoPubProviderConfiguration.class.getSimpleName();

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.MOPUB;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return "5.15.0";
    }

    @NonNull
    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return MoPubInitializer.getInstance().getCurrentInitializationStatus();
    }

    @Override
    public void initialize(@NonNull Context context) {
        ProviderConfiguration.super.initialize(context);
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull String initPlaceId) {
        // A blank placement id skips initialization and only logs a warning. Ad requests still
        // initialize later with their own ad unit id.
        if (StringUtils.isBlank(initPlaceId)) {
            GfpLogger.w(LOG_TAG, "initPlaceId is blank.");
            return;
        }
        MoPubInitializer.getInstance().initialize(
                context,
                initPlaceId,
                () -> GfpLogger.d(LOG_TAG, "onInitializationFinished."));
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return MoPubBannerAdapter.class;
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
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return MoPubNativeAdapter.class;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }
}
