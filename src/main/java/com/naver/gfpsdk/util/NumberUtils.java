package com.naver.gfpsdk.util;

import java.math.BigDecimal;

public class NumberUtils {

    private NumberUtils() {}

    /**
     * Null or unparsable input gives 0.0; the same rule holds for the other single-argument
     * helpers.
     */
    public static double toDouble(String value) {
        return toDouble(value, 0.0);
    }

    public static float toFloat(String value) {
        return toFloat(value, 0.0f);
    }

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    public static long toLong(String value) {
        return toLong(value, 0);
    }

    public static double toDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Accepts what Double.parseDouble accepts, including "NaN" and "Infinity", and trims
            // surrounding whitespace.
            return Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static float toFloat(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static int toInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Out-of-range values such as "3000000000" throw NumberFormatException and yield the
            // default.
            return Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static long toLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static boolean equalsDouble(double d1, double d2) {
        // Compares bit patterns, so NaN equals NaN, while 0.0 and -0.0 differ.
        return Double.doubleToLongBits(d1) == Double.doubleToLongBits(d2);
    }

    public static boolean equalsDouble(double d1, double d2, double margin) {
        // Strict less-than: a difference exactly equal to the margin is not equal, and a margin of
        // 0 always gives false.
        return Math.abs(d1 - d2) < margin;
    }

    public static double toDouble(BigDecimal value) {
        return toDouble(value, 0d);
    }

    public static double toDouble(BigDecimal value, double defaultValue) {
        return value != null ? value.doubleValue() : defaultValue;
    }
}
