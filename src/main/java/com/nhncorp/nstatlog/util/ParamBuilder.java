package com.nhncorp.nstatlog.util;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {
    public static Map<String, Object> newParams() {
        return new HashMap<String, Object>();
    }

    /**
     * Stores value as given, even null; the connector later skips null values.
     */
    public static Map<String, Object> newParams(String key, String value) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(key, value);
        return params;
    }

    /**
     * With duplicate keys the last element wins, and HashMap keeps no order, so the order of the
     * encoded parameters is not fixed.
     */
    public static Map<String, Object> newParams(ParamElement... elements) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (ParamElement element : elements) {
            params.put(element.getKey(), element.getValue());
        }
        return params;
    }

    public static ParamElement pair(String key, Object value) {
        return new ParamElement(key, value);
    }

    public static class ParamElement {
        private String key;
        private Object value;

        ParamElement(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
