package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitialApiRequest implements Serializable {

    private final List<Provider> providers = new ArrayList<>();
    private final Config config = new Config();
    private final Map<String, String> context = new HashMap<>();

    /**
     * Blank keys are ignored, and repeating a key keeps the last value. Values are stored as
     * given, with no blank check.
     */
    public void addContext(@NonNull String key, @NonNull String value) {
        if (StringUtils.isNotBlank(key)) {
            this.context.put(key, value);
        }
    }

    public void addProvider(@NonNull Provider provider) {
        this.providers.add(provider);
    }

    public Config getConfig() {
        return this.config;
    }

    public Map<String, String> getContext() {
        return this.context;
    }

    public List<Provider> getProviders() {
        return this.providers;
    }

    /**
     * Copies field by field into the final config, so later changes to the argument have no
     * effect. Null fields become "" through the getters.
     */
    public void setConfig(@NonNull Config config) {
        this.config.setLogLevel(config.getLogLevel());
        this.config.setBannerAdRequestTimeout(config.getBannerAdRequestTimeout());
        this.config.setVideoAdRequestTimeout(config.getVideoAdRequestTimeout());
        this.config.setNativeAdRequestTimeout(config.getNativeAdRequestTimeout());
        this.config.setUnifiedAdRequestTimeout(config.getUnifiedAdRequestTimeout());
        this.config.setBrowserAgentScheme(config.getBrowserAgentScheme());
        this.config.setBrowserAgent(config.getBrowserAgent());
        this.config.setOverrideClickHandling(config.getOverrideClickHandling());
    }

    /**
     * Merges into the existing context rather than replacing it. A null or empty map adds nothing.
     */
    public void setContext(@NonNull Map<String, String> context) {
        for (Map.Entry<String, String> e : CollectionUtils.isEmpty(context)
                ? new HashMap<String, String>().entrySet() : context.entrySet()) {
            addContext(e.getKey(), e.getValue());
        }
    }

    public void setProviders(@NonNull List<Provider> providers) {
        for (Provider provider : providers) {
            addProvider(provider);
        }
    }

    /**
     * All values are held as strings, and every getter returns "" in place of null.
     */
    public static class Config implements Serializable {

        private String logLevel;
        private String bannerAdRequestTimeout;
        private String nativeAdRequestTimeout;
        private String videoAdRequestTimeout;
        private String unifiedAdRequestTimeout;
        private String browserAgent;
        private String browserAgentScheme;
        private String overrideClickHandling;

        public String getBannerAdRequestTimeout() {
            return StringUtils.fixNull(bannerAdRequestTimeout, "");
        }

        public String getBrowserAgent() {
            return StringUtils.fixNull(this.browserAgent, "");
        }

        public String getBrowserAgentScheme() {
            return StringUtils.fixNull(browserAgentScheme, "");
        }

        public String getLogLevel() {
            return StringUtils.fixNull(logLevel, "");
        }

        public String getNativeAdRequestTimeout() {
            return StringUtils.fixNull(nativeAdRequestTimeout, "");
        }

        public String getOverrideClickHandling() {
            return StringUtils.fixNull(overrideClickHandling, "");
        }

        public String getUnifiedAdRequestTimeout() {
            return StringUtils.fixNull(unifiedAdRequestTimeout, "");
        }

        public String getVideoAdRequestTimeout() {
            return StringUtils.fixNull(videoAdRequestTimeout, "");
        }

        public void setBannerAdRequestTimeout(String bannerAdRequestTimeout) {
            this.bannerAdRequestTimeout = bannerAdRequestTimeout;
        }

        public void setBrowserAgent(String browserAgent) {
            this.browserAgent = browserAgent;
        }

        public void setBrowserAgentScheme(String browserAgentScheme) {
            this.browserAgentScheme = browserAgentScheme;
        }

        public void setLogLevel(String logLevel) {
            this.logLevel = logLevel;
        }

        public void setNativeAdRequestTimeout(String nativeAdRequestTimeout) {
            this.nativeAdRequestTimeout = nativeAdRequestTimeout;
        }

        public void setOverrideClickHandling(String overrideClickHandling) {
            this.overrideClickHandling = overrideClickHandling;
        }

        public void setUnifiedAdRequestTimeout(String unifiedAdRequestTimeout) {
            this.unifiedAdRequestTimeout = unifiedAdRequestTimeout;
        }

        public void setVideoAdRequestTimeout(String videoAdRequestTimeout) {
            this.videoAdRequestTimeout = videoAdRequestTimeout;
        }

    }

    public static class Provider implements Serializable {

        public String type;

        public String getType() {
            return type;
        }

        public void setType(@NonNull String type) {
            this.type = type;
        }

    }

}
