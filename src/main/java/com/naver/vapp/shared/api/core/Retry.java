package com.naver.vapp.shared.api.core;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.squareup.moshi.Json;

/**
 * Retry settings read from JSON. The hb_* setters write the same count, backoff and timeout fields
 * as the plain keys, so whichever key is parsed last wins.
 */
public class Retry {

    @SuppressWarnings("unused")
    @Json(name = "retry")
    private int count;
    @SuppressWarnings("unused")
    @Json(name = "backoffmul")
    private float backoff;
    @SuppressWarnings("unused")
    @Json(name = "timeout")
    private int timeout;

    /**
     * These hb_* fields are never assigned; the hb setters write count, backoff and timeout
     * instead.
     */
    private float hb_backoffmul;
    private int hb_retry;
    private int hb_timeout;

    public float backoff() {
        return this.backoff;
    }

    public int count() {
        return this.count;
    }

    public Retry() { }

    @JsonSetter("backoffmul")
    public void setBackoff(float backoff) {
        this.backoff = backoff;
    }

    @JsonSetter("retry")
    public void setCount(int count) {
        this.count = count;
    }

    @JsonSetter("hb_backoffmul")
    public void setHbBackoff(float hb_backoffmul) {
        this.backoff = hb_backoffmul;
    }

    @JsonSetter("hb_retry")
    public void setHbCount(int hb_retry) {
        this.count = hb_retry;
    }

    @JsonSetter("hb_timeout")
    public void setHbTimeout(int hb_timeout) {
        this.timeout = hb_timeout;
    }

    @JsonSetter("timeout")
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int timeout() {
        return this.timeout;
    }

    /**
     * Sets the values directly, without going through JSON.
     */
    public Retry(int timeout, int count, float backoff) {
        this.timeout = timeout;
        this.count = count;
        this.backoff = backoff;
    }
}
