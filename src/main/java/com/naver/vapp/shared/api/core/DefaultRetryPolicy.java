package com.naver.vapp.shared.api.core;

/**
 * Volley retry policy built from the timeout, retry count and backoff multiplier that the
 * connection info (Gpop) gives for each kind of API.
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
