/*
 * Builds strings by joining parts with a separator. Joiner instances are immutable: skipNulls and
 * withKeyValueSeparator return new objects. Every public join overload converts its input to an
 * iterator and calls the private join, which writes nulls or skips them depending on skipNulls.
 * MapJoiner uses only the separator of its Joiner, so its join writes null keys or values as
 * "null" even on a skipNulls Joiner. joinSkipNulls drops those entries instead.
 */
package com.naver.gfpsdk.util;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Joins values with a separator. Nulls are written as "null" unless skipNulls() is used.
 */
public class Joiner {
    private final String separator;
    private final boolean skipNulls;

    private Joiner(String separator, boolean skipNulls) {
        this.separator = separator;
        this.skipNulls = skipNulls;
    }

    public static Joiner on(@NonNull String separator) {
        return new Joiner(separator, false);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator), false);
    }

    /**
     * Returns a copy, so the Joiner this is called on keeps writing nulls.
     */
    public Joiner skipNulls() {
        return new Joiner(separator, true);
    }

    public MapJoiner withKeyValueSeparator(@NonNull String keyValueSeparator) {
        return new MapJoiner(this, keyValueSeparator);
    }

    public String join(@NonNull Iterable<?> parts) {
        return join(parts.iterator());
    }

    public String join(@NonNull Object[] parts) {
        return join(Arrays.asList(parts));
    }

    /**
     * Puts the two fixed parts before the rest in one array. With on(","), join("a", null, "c")
     * gives "a,null,c", and after skipNulls() it gives "a,c".
     */
    public String join(Object first, Object second, Object... rest) {
        Object[] parts = new Object[rest.length + 2];
        parts[0] = first;
        parts[1] = second;
        System.arraycopy(rest, 0, parts, 2, rest.length);
        return join(parts);
    }

    /**
     * The first flag adds a separator only between parts that are actually written, so a skipped
     * null leaves no doubled separator. Empty input gives "".
     */
    private String join(Iterator<?> parts) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part == null && skipNulls) {
                continue;
            }
            if (!first) {
                builder.append(separator);
            }
            // StringBuilder.append(Object) writes a null part as "null" and writes any other part
            // through its toString.
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }

    /**
     * Joins map entries as key, key-value separator, value.
     */
    public static final class MapJoiner {
        private final Joiner joiner;
        private final String keyValueSeparator;

        private MapJoiner(Joiner joiner, String keyValueSeparator) {
            this.joiner = joiner;
            this.keyValueSeparator = keyValueSeparator;
        }

        public String join(@NonNull Map<?, ?> map) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            // Entries appear in the order the map's entrySet returns them, which for a HashMap is
            // not the insertion order.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!first) {
                    builder.append(joiner.separator);
                }
                builder.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue());
                first = false;
            }
            return builder.toString();
        }

        /**
         * Like join, but leaves out entries whose key or value is null.
         */
        public String joinSkipNulls(@NonNull Map<?, ?> map) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // With "&" and "=", the map {a=1, b=null} gives "a=1", where join would give
                // "a=1&b=null".
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (!first) {
                    builder.append(joiner.separator);
                }
                builder.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue());
                first = false;
            }
            return builder.toString();
        }
    }
}
