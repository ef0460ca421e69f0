package com.naver.vapp.shared.util;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import java.util.Iterator;

public final class StringUtils {

    public static final String EMPTY = "";

    private StringUtils() {
    }

    public static boolean containsIgnoreCase(String target, String str) {
        boolean result = true;
        if (StringUtility.isNotEmpty(target) && StringUtility.isNotEmpty(str)) {
            target = target.toUpperCase();
            str = str.toUpperCase();
            result = target.contains(str);
        } else {
            result = false;
        }
        return result;
    }

    public static String ellipsize(final String str, final int maxLength) {
        return ellipsizeWith(str, maxLength, "...");
    }

    public static String ellipsizeWith(final String str, final int maxLength, final String ellipsizeChar) {
        if (str != null && maxLength > 0 && ellipsizeChar != null) {
            if (str.length() <= maxLength) {
                return str;
            }

            int ellipsizeLength = ellipsizeChar.length();

            // The result length is maxLength - 1 including the ellipsis, e.g. max 10 with "..."
            // keeps 6 characters plus "...", so 9 in all.
            int endAt = maxLength - 1;
            int startAt = endAt - ellipsizeLength;

            // When the ellipsis would not fit, the text is cut to maxLength - 1 without it.
            if (startAt <= 0) {
                return str.substring(0, endAt);
            }

            return str.substring(0, startAt) + ellipsizeChar;
        }
        return str;
    }

    public static boolean equalsOrBothEmpty(String s1, String s2) {
        // Null and empty count as equal to each other.
        if (s1 == null || s1.isEmpty()) {
            return s2 == null || s2.isEmpty();
        } else {
            return s1.equals(s2);
        }
    }

    public static boolean bothNotEmpty(CharSequence s1, CharSequence s2) {
        return !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isValidEmail(@NonNull CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String join(final Iterable<?> iterable, final String separator) {
        if (iterable == null) {
            return null;
        }
        return joinIterator(iterable.iterator(), separator);
    }

    public static String joinIterator(final Iterator<?> iterator, final String separator) {
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return StringUtils.EMPTY;
        }
        final Object first = iterator.next();
        if (!iterator.hasNext()) {
            // A single null element yields an empty string, not "null".
            return (first != null ? first.toString() : StringUtils.EMPTY);
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16,
        // probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // Null elements still get their separator, so [a, null, b] with "," gives "a,,b".
            if (separator != null) {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    public static String unescapeHtml(String html) {
        if (html != null) {
            html = html.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&")
                    .replace("&#x27;", "'");
        }
        return html;
    }
}
