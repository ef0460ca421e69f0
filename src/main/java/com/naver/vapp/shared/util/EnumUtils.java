package com.naver.vapp.shared.util;

import android.text.TextUtils;

public final class EnumUtils {
    public static <T extends Enum<T>> T getEnumByName(Class<T> enumClass, String enumName) {
        return getEnumByNameOrDefault(enumClass, enumName, null);
    }

    /**
     * A null class or a non-enum class returns defaultEnum without searching.
     */
    public static <T extends Enum<T>> T getEnumByNameOrDefault(Class<T> enumClass, String enumName, T defaultEnum) {
        if (enumClass != null && enumClass.isEnum()) {
            T[] values = enumClass.getEnumConstants();
            return findEnumByNameOrDefault(values, enumName, defaultEnum);
        }

        return defaultEnum;
    }

    public static <T extends Enum<T>> T findEnumByName(T[] values, String enumName) {
        return findEnumByNameOrDefault(values, enumName, null);
    }

    /**
     * 대소문자 구별을 하는 열거형 검색기.
     *
     * @return
     * enumName 이 일치하는 열거형 또는 defaultEmun.
     */
    public static <T extends Enum<T>> T findEnumByNameOrDefault(T[] values, String enumName, T defaultEnum) {
        return findEnumByNameWithCase(values, enumName, defaultEnum, false);
    }

    /**
     * A null array or a null or empty name returns defaultEnum. The first constant whose name
     * matches wins.
     */
    private static <T extends Enum<T>> T findEnumByNameWithCase(T[] values, String enumName, T defaultEnum, boolean ignoreCase) {
        if (values == null || TextUtils.isEmpty(enumName)) {
            return defaultEnum;
        } else if (ignoreCase) {
            for (T e : values) {
                if (e.name().equalsIgnoreCase(enumName)) {
                    return e;
                }
            }
        } else {
            for (T e : values) {
                if (e.name().equals(enumName)) {
                    return e;
                }
            }
        }

        return defaultEnum;
    }

    public static <T extends Enum<T>> T getEnumIgnoreCase(Class<T> enumClass, String enumName) {
        return getEnumIgnoreCaseOrDefault(enumClass, enumName, null);
    }

    /**
     * A null class or a non-enum class returns defaultEnum. Matching ignores case.
     */
    public static <T extends Enum<T>> T getEnumIgnoreCaseOrDefault(Class<T> enumClass, String enumName, T defaultEnum) {
        if (enumClass != null && enumClass.isEnum()) {
            T[] values = enumClass.getEnumConstants();
            return findEnumIgnoreCaseOrDefault(values, enumName, defaultEnum);
        }

        return defaultEnum;
    }

    public static <T extends Enum<T>> T findEnumIgnoreCase(T[] values, String enumName) {
        return findEnumIgnoreCaseOrDefault(values, enumName, null);
    }

    /**
     * 대소문자 구별을 하지 않는 열거형 검색기.
     *
     * @return
     * enumName 이 일치하는 열거형 또는 defaultEmun.
     */
    public static <T extends Enum<T>> T findEnumIgnoreCaseOrDefault(T[] values, String enumName, T defaultEnum) {
        return findEnumByNameWithCase(values, enumName, defaultEnum, true);
    }
}
