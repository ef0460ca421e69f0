package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Options for the NDA banner provider. They are immutable once built; the delegate is taken from
 * the builder at build time.
 */
public class NdaBannerProviderOptions implements GfpProviderOptions {

    @VisibleForTesting
    public final NdaWebViewDelegate ndaWebViewDelegate;

    /**
     * {@link NdaWebViewDelegate}
     *
     * @return {@link NdaWebViewDelegate}
     */
    public final NdaWebViewDelegate getNdaWebViewDelegate() {
        return ndaWebViewDelegate;
    }

    /**
     * ProviderType
     *
     * @return {@link ProviderType#NDA}
     */
    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.NDA;
    }

    private NdaBannerProviderOptions(Builder builder) {
        this.ndaWebViewDelegate = builder.ndaWebViewDelegate;
    }

    /**
     * NdaBannerProviderOptions builder static inner class.
     */
    public static final class Builder {

        /**
         * Defaults to DefaultNdaWebViewDelegate, so a built instance has a delegate unless the
         * public field is set to null.
         */
        public NdaWebViewDelegate ndaWebViewDelegate;

        public Builder() {
            ndaWebViewDelegate = new DefaultNdaWebViewDelegate();
        }

        /**
         * {@link NdaWebViewDelegate}
         *
         * @param val {@link NdaWebViewDelegate} default : {@link DefaultNdaWebViewDelegate}
         * @return a {@link Builder} reference
         */
        public final Builder setNdaWebViewDelegate(@NonNull NdaWebViewDelegate val) {
            ndaWebViewDelegate = val;
            return this;
        }

        /**
         * Returns a {@link NdaBannerProviderOptions} built from the values of this builder.
         *
         * @return a {@link NdaBannerProviderOptions}
         */
        public final NdaBannerProviderOptions build() {
            return new NdaBannerProviderOptions(this);
        }
    }
}
