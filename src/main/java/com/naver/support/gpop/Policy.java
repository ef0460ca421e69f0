/*
 * Collects Gpop settings in a mutable object whose defaults are: the Real server, service id
 * globalV2, one retry, 1000 ms delay and backoff, a 10 s connect timeout, logging off, and a
 * lenient Jackson mapper. Cache reads the service id and the mapper from the policy on every call.
 * The three retry fields have the same types as RetryInterceptor's constructor arguments.
 */
package com.naver.support.gpop;

import android.net.Uri;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * How Gpop loads its tree: which server and service, the network retry settings, logging and the
 * parser. The setters return the policy so they can be chained.
 */
public class Policy {
    /**
     * Cache stores the payload under "payload_" plus the service id, so by default the key is
     * "payload_globalV2".
     */
    public static final String DEFAULT_SERVICE_ID = "globalV2";

    private Server server = Server.Real;
    private String serviceId = DEFAULT_SERVICE_ID;
    private String regionCode;
    /**
     * In RetryInterceptor's terms, a count of 1 allows one resend, so at most two requests are
     * made.
     */
    private int retryCount = 1;
    /** Milliseconds before the first retry. */
    private long retryDelay = 1000;
    /** Milliseconds added to the delay on each further retry. */
    private float backoffDelay = 1000;
    /** Seconds. */
    private float connectTimeout = 10f;
    /**
     * NONE keeps HTTP logging off unless a caller raises the level.
     */
    private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
    /**
     * Ignoring unknown properties keeps conversion working when the server adds fields; Cache.get
     * also parses stored payloads with this mapper.
     */
    private ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public Server getServer() {
        return server;
    }

    public Policy setServer(Server server) {
        this.server = server;
        return this;
    }

    /**
     * Reads the current server each time, so a later setServer changes the result at once.
     */
    public Uri getServerUri() {
        return server.getUri();
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Cache builds its key from this value on every call, so changing the id after setup makes
     * entries saved under the old id unreachable.
     */
    public Policy setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    /** Null leaves the region out of the request. */
    public String getRegionCode() {
        return regionCode;
    }

    public Policy setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Policy setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public Policy setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public float getBackoffDelay() {
        return backoffDelay;
    }

    public Policy setBackoffDelay(float backoffDelay) {
        this.backoffDelay = backoffDelay;
        return this;
    }

    public float getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * The value is in seconds, not milliseconds like the retry delays.
     */
    public Policy setConnectTimeout(float connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpLoggingInterceptor.Level getLogLevel() {
        return logLevel;
    }

    public Policy setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public Policy setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
        return this;
    }
}
