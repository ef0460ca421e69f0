package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public class NdaProviderOptions implements GfpProviderOptions {

    public final NdaWebViewDelegate getNdaWebViewDelegate() {
        return ndaWebViewDelegate;
    }

    @NonNull
    @VisibleForTesting
    public final NdaWebViewDelegate ndaWebViewDelegate;

    /**
     * Takes the builder's delegate at build time, so later setter calls on the builder do not
     * affect this instance.
     */
    private NdaProviderOptions(Builder builder) {
        ndaWebViewDelegate = builder.ndaWebViewDelegate;
    }

    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.NDA;
    }

    public static final class Builder {

        @NonNull
        private NdaWebViewDelegate ndaWebViewDelegate = new DefaultNdaWebViewDelegate();

        public final Builder setNdaWebViewDelegate(@NonNull NdaWebViewDelegate ndaWebViewDelegate) {
            this.ndaWebViewDelegate = ndaWebViewDelegate;
            return this;
        }

        public final NdaProviderOptions build() {
            return new NdaProviderOptions(this);
        }
    }
}
