package com.naver.gfpsdk.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Query parameters built from key/value pairs; {@code null} values are left out.
 */
public class QueryMap extends HashMap<String, String> {

    public static class Builder {

        private final List<Entry<String, String>> entries = new ArrayList<>();

        /**
         * Null values are skipped rather than stored. Other values are kept as their toString()
         * text.
         */
        public Builder put(@NonNull String key, @Nullable Object value) {
            if (value != null) {
                entries.add(new SimpleEntry<>(key, value.toString()));
            }
            return this;
        }

        public QueryMap build() {
            return new QueryMap(entries);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Entries are put in insertion order, so a repeated key keeps its last value.
     */
    private QueryMap(@NonNull List<Entry<String, String>> entries) {
        for (final Entry<String, String> entry : entries) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
