package com.navercorp.vtech.util;

import java.util.Locale;

public class StringUtil {
    private StringUtil() {
    }

    /**
     * Uses the device locale for text shown to users.
     */
    public static String formatForDisplay(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Uses Locale.US so that digits and separators stay stable in machine-read text.
     */
    public static String formatForProgram(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
