/*
 * Null-tolerant text helpers. isBlank is the test the other methods build on, and fixNull supplies
 * a default for null. split cuts text at a separator into trimmed, non-blank pieces, and
 * splitToNumber runs each such piece through a caller's parser and keeps the ones that parse.
 */
package com.naver.gfpsdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class StringUtils {

    private StringUtils() {}

    /**
     * Null, empty and whitespace-only text is blank.
     */
    public static boolean isBlank(@Nullable CharSequence value) {
        if (value == null) {
            return true;
        }
        // Returns false at the first non-whitespace char; an empty string never enters the loop
        // and so counts as blank.
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(@Nullable CharSequence value) {
        return !isBlank(value);
    }

    /**
     * Only null is replaced; an empty or blank string is returned as it is.
     */
    public static String fixNull(@Nullable String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Pieces are trimmed and blank pieces dropped; null text gives an empty list.
     */
    @NonNull
    public static List<String> split(@Nullable String value, @NonNull String separator) {
        List<String> result = new ArrayList<>();
        // An empty separator would match at start on every pass without advancing it, so the whole
        // text is taken as one piece instead.
        if (value == null || separator.isEmpty()) {
            if (isNotBlank(value)) {
                result.add(value.trim());
            }
            return result;
        }
        int start = 0;
        while (true) {
            int end = value.indexOf(separator, start);
            // Example: "a, ,b," split at "," gives the pieces "a", " ", "b" and "", of which only
            // "a" and "b" are kept.
            String piece = end < 0 ? value.substring(start) : value.substring(start, end);
            if (isNotBlank(piece)) {
                result.add(piece.trim());
            }
            if (end < 0) {
                return result;
            }
            // Skipping the full separator length lets a multi-character separator such as "::"
            // work.
            start = end + separator.length();
        }
    }

    @NonNull
    public static List<String> split(@Nullable String value, char separator) {
        return split(value, String.valueOf(separator));
    }

    /**
     * Pieces that the parser rejects are left out.
     */
    @NonNull
    public static <T extends Number> List<T> splitToNumber(@Nullable String value, char separator,
                                                           @NonNull Function<String, T> parser) {
        List<T> result = new ArrayList<>();
        for (String piece : split(value, separator)) {
            try {
                result.add(parser.apply(piece));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return result;
    }
}
