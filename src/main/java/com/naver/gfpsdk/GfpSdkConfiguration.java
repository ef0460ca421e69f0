package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.ProviderType;

import java.util.EnumMap;

/**
 * Immutable once built; getProviderOptionsMap returns the live map, so callers can still change
 * it.
 */
public final class GfpSdkConfiguration {

    public static final class Configuration {

        private long bannerAdRequestTimeout;
        private GfpBrowserAgent browserAgent;
        private String browserAgentScheme;
        private long nativeAdRequestTimeout;
        private final EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap;
        private GfpLogger.LogLevel logLevel;
        private String publisherCd;
        private long unifiedAdRequestTimeout;
        private long videoAdRequestTimeout;
        private boolean overrideClickHandling;

        private Configuration(@NonNull String publisherCd) {
            this.providerOptionsMap = new EnumMap<>(ProviderType.class);

            this.publisherCd = publisherCd;

            // default
            this.logLevel = Gfp.Config.LOG_LEVEL;
            // All four request timeouts default to 60000 ms, that is 60 seconds.
            this.bannerAdRequestTimeout = 60 * 1000L;
            this.videoAdRequestTimeout = 60 * 1000L;
            this.nativeAdRequestTimeout = 60 * 1000L;
            this.unifiedAdRequestTimeout = 60 * 1000L;
            this.browserAgent = GfpBrowserAgent.NATIVE;
            // No scheme is stored until withBrowserAgentScheme is called.
            this.browserAgentScheme = null;
            this.overrideClickHandling = false;
        }
    }

    public static class Builder {

        private final Configuration configuration;

        public Builder(@NonNull String publisherCd) {
            this.configuration = new GfpSdkConfiguration.Configuration(publisherCd);
        }

        /**
         * Every build from one builder shares the same Configuration, so later with calls change
         * objects already built.
         */
        public final GfpSdkConfiguration build() {
            return new GfpSdkConfiguration(this.configuration);
        }

        /**
         * Timeout values are stored as given, with no range check.
         */
        public final Builder withBannerAdRequestTimeout(long timeoutMs) {
            this.configuration.bannerAdRequestTimeout = timeoutMs;
            return this;
        }

        /**
         * Setting a scheme also switches the agent to IN_APP_SCHEME; there is no way back to
         * NATIVE.
         */
        public final Builder withBrowserAgentScheme(@NonNull String scheme) {
            this.configuration.browserAgent = GfpBrowserAgent.IN_APP_SCHEME;
            this.configuration.browserAgentScheme = scheme;
            return this;
        }

        public final Builder withLogLevel(GfpLogger.LogLevel logLevel) {
            this.configuration.logLevel = logLevel;
            return this;
        }

        public final Builder withNativeAdRequestTimeout(long timeoutMs) {
            this.configuration.nativeAdRequestTimeout = timeoutMs;
            return this;
        }

        public final Builder withOverrideClickHandling(boolean flag) {
            this.configuration.overrideClickHandling = flag;
            return this;
        }

        public final Builder withProviderOptions(@NonNull GfpProviderOptions providerOptions) {
            // One options entry per provider type; a later call for the same type replaces the
            // earlier.
            this.configuration.providerOptionsMap.put(providerOptions.getProviderType(), providerOptions);
            return this;
        }

        public final Builder withUnifiedAdRequestTimeout(long timeoutMs) {
            this.configuration.unifiedAdRequestTimeout = timeoutMs;
            return this;
        }


        public final Builder withVideoAdRequestTimeout(long timeoutMs) {
            this.configuration.videoAdRequestTimeout = timeoutMs;
            return this;
        }

    }

    private final Configuration configuration;

    private GfpSdkConfiguration(@NonNull Configuration configuration) {
        this.configuration = configuration;
    }

    public long getBannerAdRequestTimeout() {
        return configuration.bannerAdRequestTimeout;
    }

    public GfpBrowserAgent getBrowserAgent() {
        return configuration.browserAgent;
    }

    public String getBrowserAgentScheme() {
        return configuration.browserAgentScheme;
    }

    public GfpLogger.LogLevel getLogLevel() {
        return configuration.logLevel;
    }

    public long getNativeAdRequestTimeout() {
        return configuration.nativeAdRequestTimeout;
    }

    public EnumMap<ProviderType, GfpProviderOptions> getProviderOptionsMap() {
        return configuration.providerOptionsMap;
    }

    public String getPublisherCd() {
        return configuration.publisherCd;
    }

    public long getUnifiedAdRequestTimeout() {
        return configuration.unifiedAdRequestTimeout;
    }

    public long getVideoAdRequestTimeout() {
        return configuration.videoAdRequestTimeout;
    }

    public boolean isOverrideClickHandling() {
        return configuration.overrideClickHandling;
    }

}
