package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

/**
 * This is an interface for mediation provider options.
 */
public interface GfpProviderOptions {
    /**
     * @return The provider type of this option.
     */
    @NonNull
    ProviderType getProviderType();
}
