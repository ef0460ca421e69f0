package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 광고 소재 (Creative) 종류에 따른 어댑터를 반환하는 인터페이스 클래스이며 소재 렌더링 제공자에 해당하는 {@link ProviderType} 을 반환합니다.
 * custom adapter 구현은 자유지만 만일 네트워크 광고 소재를 제공하고자 한다면 {@link ProviderConfiguration} 을 구현해주세요.
 */
public interface ProviderConfiguration {
    /**
     * Providers that need no setup report NOT_SUPPORT_INITIALIZATION.
     */
    enum InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION
    }

    @NonNull
    ProviderType getProviderType();

    InitializationStatus getCurrentInitializationStatus();

    @Nullable
    String getSdkVersion();

    default void initialize(@NonNull final Context context) {
        com.naver.gfpsdk.internal.ProviderConfigInitializer.initialize(this, context);
    }

    default void initialize(@NonNull final Context context, @NonNull final String s) {
        com.naver.gfpsdk.internal.ProviderConfigInitializer.initialize(this, context, s);
    }

    /**
     * Each adapter getter may return null when the provider does not serve that format.
     */
    Class<? extends GfpVideoAdAdapter> getVideoAdAdapter();

    Class<? extends GfpBannerAdAdapter> getBannerAdAdapter();

    Class<? extends GfpNativeAdAdapter> getNativeAdAdapter();

    default Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return null;
    }

    default Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }
}
