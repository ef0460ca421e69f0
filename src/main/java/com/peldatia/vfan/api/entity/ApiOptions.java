package com.peldatia.vfan.api.entity;

/**
 * Immutable per-request network and preload settings; build them through ApiOptionsBuilder.
 */
public class ApiOptions {
    /**
     * Plain request: 30 s timeouts, retries on connection failure, no preload read or write.
     */
    public static final ApiOptions DEFAULT_API_OPTIONS = new ApiOptionsBuilder()
        .setConnectTimeoutMillis(30_000)
        .setReadTimeoutMillis(30_000)
        .setWriteTimeoutMillis(30_000)
        .setRetryOnConnectionFailure(true)
        .setLoadForPreload(false)
        .setSaveForPreload(false)
        .build();

    /**
     * Same as the default but also stores the response for a later preload.
     */
    public static final ApiOptions SAVE_FOR_PRELOAD_API_OPTIONS = new ApiOptionsBuilder()
        .setConnectTimeoutMillis(30_000)
        .setReadTimeoutMillis(30_000)
        .setWriteTimeoutMillis(30_000)
        .setRetryOnConnectionFailure(true)
        .setLoadForPreload(false)
        .setSaveForPreload(true)
        .build();

    /**
     * Reads a preloaded response and stores the new one too.
     */
    public static final ApiOptions PRELOAD_API_OPTIONS = new ApiOptionsBuilder()
        .setConnectTimeoutMillis(30_000)
        .setReadTimeoutMillis(30_000)
        .setWriteTimeoutMillis(30_000)
        .setRetryOnConnectionFailure(true)
        .setLoadForPreload(true)
        .setSaveForPreload(true)
        .build();

    /**
     * Reads a preloaded response without storing; skipAfterPreload is set only here among the
     * presets.
     */
    public static final ApiOptions PRELOAD_AFTER_SKIP_API_OPTIONS = new ApiOptionsBuilder()
        .setConnectTimeoutMillis(30_000)
        .setReadTimeoutMillis(30_000)
        .setWriteTimeoutMillis(30_000)
        .setRetryOnConnectionFailure(true)
        .setLoadForPreload(true)
        .setSaveForPreload(false)
        .setSkipAfterPreload(true)
        .build();

    private final long connectTimeoutMillis;

    private final long readTimeoutMillis;

    private final long writeTimeoutMillis;

    private final boolean retryOnConnectionFailure;

    private final boolean loadForPreload;

    private final boolean saveForPreload;

    /**
     * None of the presets change this, so all four keep the builder default of true.
     */
    private final boolean useApiGateway;

    private final boolean skipAfterPreload;

    /**
     * Argument order puts skipAfterPreload before useApiGateway, unlike the field order; build()
     * must follow this order.
     */
    public ApiOptions(long connectTimeoutMillis, long readTimeoutMillis, long writeTimeoutMillis,
            boolean retryOnConnectionFailure, boolean loadForPreload, boolean saveForPreload, boolean skipAfterPreload, boolean useApiGateway) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        this.loadForPreload = loadForPreload;
        this.saveForPreload = saveForPreload;
        this.skipAfterPreload = skipAfterPreload;
        this.useApiGateway = useApiGateway;
    }

    public long getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public long getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    public boolean getRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public long getWriteTimeoutMillis() {
        return writeTimeoutMillis;
    }

    public boolean isLoadForPreload() {
        return loadForPreload;
    }

    public boolean isSaveForPreload() {
        return saveForPreload;
    }

    public boolean isUseApiGateway() {
        return useApiGateway;
    }

    public boolean isSkipAfterPreload() {
        return skipAfterPreload;
    }

    /**
     * Defaults differ from the presets: 10 s timeouts, but retry and gateway on. Each setter
     * returns this for chaining.
     */
    public static class ApiOptionsBuilder {

        private long connectTimeoutMillis = 10_000;

        private long readTimeoutMillis = 10_000;

        private long writeTimeoutMillis = 10_000;

        private boolean retryOnConnectionFailure = true;

        private boolean loadForPreload = false;

        private boolean saveForPreload = false;

        private boolean skipAfterPreload = false;

        private boolean useApiGateway = true;

        public ApiOptionsBuilder() {}

        public ApiOptions build() {
            return new ApiOptions(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, retryOnConnectionFailure, loadForPreload, saveForPreload, skipAfterPreload, useApiGateway);
        }

        public ApiOptionsBuilder setConnectTimeoutMillis(long connectTimeoutMillis) {
            this.connectTimeoutMillis = connectTimeoutMillis;
            return this;
        }

        public ApiOptionsBuilder setLoadForPreload(boolean loadForPreload) {
            this.loadForPreload = loadForPreload;
            return this;
        }

        public ApiOptionsBuilder setReadTimeoutMillis(long readTimeoutMillis) {
            this.readTimeoutMillis = readTimeoutMillis;
            return this;
        }

        public ApiOptionsBuilder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public ApiOptionsBuilder setSaveForPreload(boolean saveForPreload) {
            this.saveForPreload = saveForPreload;
            return this;
        }

        public ApiOptionsBuilder setSkipAfterPreload(boolean skipAfterPreload) {
            this.skipAfterPreload = skipAfterPreload;
            return this;
        }

        public ApiOptionsBuilder setUseApiGateway(boolean useApiGateway) {
            this.useApiGateway = useApiGateway;
            return this;
        }

        public ApiOptionsBuilder setWriteTimeoutMillis(long writeTimeoutMillis) {
            this.writeTimeoutMillis = writeTimeoutMillis;
            return this;
        }
    }
}
