package tv.vlive.api.core;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.SerializedName;

/**
 * Retry settings read by both Gson and Jackson; each field also accepts an "hb_" prefixed key.
 */
public class Retry {
    @JsonProperty("timeout")
    @SerializedName(value = "timeout", alternate = {"hb_timeout"})
    private int timeout;
    @JsonProperty("retry")
    @SerializedName(value = "retry", alternate = "hb_retry")
    private int count;
    @JsonProperty("backoffmul")
    @SerializedName(value = "backoffmul", alternate = "hb_backoffmul")
    private float backoff;

    public Retry(int timeout, int count, float backoff) {
        this.timeout = timeout;
        this.count = count;
        this.backoff = backoff;
    }

    public Retry() {
    }

    public int timeout() {
        return timeout;
    }

    public int count() {
        return count;
    }

    public float backoff() {
        return backoff;
    }

    /**
     * Jackson setters accept both key forms; whichever key comes last in the JSON wins.
     */
    @JsonSetter("hb_timeout")
    public void setHbTimeout(int timeout) {
        this.timeout = timeout;
    }

    @JsonSetter("timeout")
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @JsonSetter("hb_retry")
    public void setHbCount(int count) {
        this.count = count;
    }

    @JsonSetter("retry")
    public void setCount(int count) {
        this.count = count;
    }

    @JsonSetter("hb_backoffmul")
    public void setHbBackoff(float backoff) {
        this.backoff = backoff;
    }

    @JsonSetter("backoffmul")
    public void setBackoff(float backoff) {
        this.backoff = backoff;
    }
}
