package com.naver.support.util;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public final class StringUtils {

    public static final String EMPTY = "";

    private StringUtils() {
    }

    public static String ellipsize(String string, int maxLength) {
        return truncateWith(string, maxLength, "...");
    }

    public static String truncateWith(@Nullable String string, int maxLength, String postfix) {
        // Null string or postfix, or a non-positive limit, returns the input unchanged.
        if (string == null || maxLength <= 0 || postfix == null) return string;
        if (string.length() <= maxLength) return string;
        int postfixLength = postfix.length();
        // One extra character is reserved, so the result is at most maxLength - 1 long; e.g.
        // "abcdefghij", 8, "..." gives "abcd...".
        int subStringLength = maxLength - 1 - postfixLength;
        if (subStringLength <= 0) {
            // When the postfix leaves no room the plain cut has no postfix, e.g. maxLength 3 with
            // "..." gives the first 2 characters.
            return string.substring(0, maxLength - 1);
        }
        return string.substring(0, subStringLength) + postfix;
    }

    public static boolean isEmail(@NonNull final CharSequence email) {
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * @param string0 first string to check
     * @param string1 second string to check
     * @return whether both arguments are non-empty
     */
    public static boolean bothNonEmpty(@Nullable CharSequence string0,
                                       @Nullable CharSequence string1) {
        return !TextUtils.isEmpty(string0) && !TextUtils.isEmpty(string1);
    }

    /**
     * Joins the elements of the provided iterable into a single
     * String, placing the separator between elements.
     * <p/>
     * Null objects within the iterable are represented by empty strings.
     *
     * @param iterable the collection of values to join together, may be null
     * @param separator separator that used to join
     * @return the joined String, {@code null} if null iterable input
     */
    public static String join(final Iterable<?> iterable, final String separator) {
        if (iterable == null) {
            return null;
        }
        return joinIterator(iterable.iterator(), separator);
    }

    /**
     * Joins the elements of the provided {@code Iterator} into a single String
     * containing the provided elements.
     *
     * <p>No delimiter is added before or after the list. Null objects or empty
     * strings within the iteration are represented by empty strings.</p>
     *
     * @param iterator the  {@code Iterator} of values to join together, may be null
     * @param separator separator that used to join
     * @return the joined String, {@code null} if null iterator input
     */
    public static String joinIterator(final Iterator<?> iterator, final String separator) {
        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return EMPTY;
        }
        final Object first = iterator.next();
        // A single element is returned directly, with null turned into the empty string.
        if (!iterator.hasNext()) {
            return first == null ? EMPTY : first.toString();
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16, probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // A null separator joins elements with nothing between them.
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

    /**
     * @param a a string or null
     * @param b a string or null
     * @return whether strings are identical or both not exist
     */
    public static boolean equalsOrBothEmpty(String a, String b) {
        // Null and "" count as the same empty state; otherwise an exact, case-sensitive match is
        // required.
        if (a == null || a.isEmpty()) {
            return b == null || b.isEmpty();
        }
        return a.equals(b);
    }
}
