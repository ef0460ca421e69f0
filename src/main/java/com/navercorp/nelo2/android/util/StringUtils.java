package com.navercorp.nelo2.android.util;

import com.navercorp.nelo2.android.exception.Nelo2Exception;

/**
 * Text helpers of the NELO client.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** The object as text, or the default when it is null. */
    public static String defaultIsNull(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    /** A project version must be given; an empty one is refused. */
    public static void checkVersionStr(String version) {
        if (version == null || version.trim().length() == 0) {
            throw new Nelo2Exception("Project version is invalid");
        }
    }
}
