package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Options read through MoPubUtils.isTestMode(). If no options are registered, test mode counts as
 * off.
 */
public class MoPubProviderOptions implements GfpProviderOptions {

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.MOPUB;
    }

    @VisibleForTesting
    public final boolean isTestMode;

    private MoPubProviderOptions(final Builder builder) {
        this.isTestMode = builder.isTestMode;
    }

    public final boolean isTestMode() {
        return isTestMode;
    }

    public static final class Builder {

        /**
         * Defaults to false, so only an explicit setTestMode(true) switches adapters to the test
         * ad unit.
         */
        private boolean isTestMode = false;

        @NonNull
        public final MoPubProviderOptions build() {
            return new MoPubProviderOptions(this);
        }

        @NonNull
        public final Builder setTestMode(boolean testMode) {
            isTestMode = testMode;
            return this;
        }
    }
}
