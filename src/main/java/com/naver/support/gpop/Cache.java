package com.naver.support.gpop;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Keeps the last raw Gpop payload in preferences, one entry per service id, so the tree is at hand
 * offline and at the next start.
 */
public class Cache {
    private static final String PREF_NAME = "gpop_cache";

    private final SharedPreferences preferences;
    private final Policy policy;

    public Cache(Context context, Policy policy) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.policy = policy;
    }

    private String key() {
        return "payload_" + policy.getServiceId();
    }

    /** The cached tree, or null when nothing (readable) is cached. */
    public JsonNode get() {
        String payload = preferences.getString(key(), null);
        if (payload == null) {
            return null;
        }
        try {
            return policy.getObjectMapper().readTree(payload);
        } catch (Exception e) {
            return null;
        }
    }

    public void set(String payload) {
        preferences.edit().putString(key(), payload).apply();
    }
}
