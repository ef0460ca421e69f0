package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public class DfpProviderOptions implements GfpProviderOptions {
    @VisibleForTesting
    public final boolean isTestMode;

    @Override
    public @NonNull
    ProviderType getProviderType() {
        return ProviderType.DFP;
    }

    public final boolean isTestMode() {
        return isTestMode;
    }

    private DfpProviderOptions(Builder builder) {
        // The value is copied once, so the options stay immutable after build().
        isTestMode = builder.isTestMode;
    }

    public static final class Builder {
        /**
         * Test mode is off unless the builder enables it.
         */
        private boolean isTestMode = false;

        public final Builder setTestMode(boolean isTestMode) {
            this.isTestMode = isTestMode;
            return this;
        }

        public final DfpProviderOptions build() {
            return new DfpProviderOptions(this);
        }
    }
}
