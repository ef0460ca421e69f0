package com.naver.logrider.android.core;

import org.json.JSONObject;

/**
 * A JSONObject whose getters return null instead of throwing for a missing key or a value of
 * another type.
 */
public class Event extends JSONObject {
    public static final String TAG = Event.class.getSimpleName();
    public static final String FIELD_SEPARATOR = ",";

    private Object getValueOrNull(String key) {
        try {
            return this.get(key);
        } catch (Throwable e) {
            LibraryExceptionManager.report(e);
        }
        return null;
    }

    public JSONObject getObjectOrNull(String key) {
        Object value = getValueOrNull(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return null;
    }

    public Long getLongOrNull(String key) {
        Object value = getValueOrNull(key);
        // Only values stored as Long match; an Integer value under the key yields null.
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

    public String getStringOrNull(String key) {
        Object value = getValueOrNull(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }
}
