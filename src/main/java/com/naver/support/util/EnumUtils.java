package com.naver.support.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Enum과 관련된 유틸 함수 모음
 */
public final class EnumUtils {

    /**
     * name필드로 부터 enum을 찾아 반환한다.
     *
     * @param forClass txt값과 대응하는 enum는 클래스
     * @param name     enum의 string 표현
     * @param <T>      enum type
     * @return null|T
     */
    @Nullable
    public static <T extends Enum<T>> T findByName(@Nullable Class<T> forClass, String name) {
        return findByNameOrDefault(forClass, name, null);
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다. IgnoreCase로 대응한다.
     *
     * @param forClass txt값과 대응하는 enum클래스
     * @param name     enum의 string 표현
     * @param <T>      enum type
     * @return null|T
     */
    @Nullable
    public static <T extends Enum<T>> T findByNameIgnoreCase(@Nullable Class<T> forClass, String name) {
        return findByNameIgnoreCaseOrDefault(forClass, name, null);
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다.
     *
     * @param forClass     txt값과 대응하는 enum클래스
     * @param name         enum의 string 표현
     * @param defaultValue 찾지 못하였을 때 반환될 기본값
     * @param <T>          enum type
     * @return default|T
     */
    public static <T extends Enum<T>> T findByNameOrDefault(Class<T> forClass, String name, T defaultValue) {
        if (forClass != null && forClass.isEnum()) {
            return findInByNameOrDefault(forClass.getEnumConstants(), name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다. IgnoreCase로 대응한다.
     *
     * @param forClass     txt값과 대응하는 enum클래스
     * @param name         enum의 string 표현
     * @param defaultValue 찾지 못하였을 때 반환될 기본값
     * @param <T>          enum type
     * @return default|T
     */
    public static <T extends Enum<T>> T findByNameIgnoreCaseOrDefault(Class<T> forClass, String name, T defaultValue) {
        if (forClass != null && forClass.isEnum()) {
            return findInByNameIgnoreCaseOrDefault(forClass.getEnumConstants(), name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다.
     *
     * @param name         enum의 string 표현
     * @param <T>          enum type
     * @return null|T
     */
    @Nullable
    public static <T extends Enum<T>> T findInByName(T[] values, String name) {
        return findInByNameOrDefault(values, name, null);
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다. IgnoreCase로 대응한다.
     *
     * @param values         enum각 목록
     * @param name         enum의 string 표현
     * @param <T>          enum type
     * @return null|T
     */
    @Nullable
    public static <T extends Enum<T>> T findInByNameIgnoreCase(T[] values, String name) {
        return findInByNameIgnoreCaseOrDefault(values, name, null);
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다.
     *
     * @param values         enum각 목록
     * @param name         enum의 string 표현
     * @param defaultValue 찾지 못하였을 때 반환될 기본값
     * @param <T>          enum type
     * @return default|T
     */
    public static <T extends Enum<T>> T findInByNameOrDefault(T[] values, String name, T defaultValue) {
        return findInNames(values, name, defaultValue, false);
    }

    /**
     * name필드로 부터 enum을 찾아 반환한다. IgnoreCase로 대응한다.
     *
     * @param values         enum각 목록
     * @param name         enum의 string 표현
     * @param defaultValue 찾지 못하였을 때 반환될 기본값
     * @param <T>          enum type
     * @return default|T
     */
    public static <T extends Enum<T>> T findInByNameIgnoreCaseOrDefault(T[] values, String name, T defaultValue) {
        return findInNames(values, name, defaultValue, true);
    }

    private static <T extends Enum<T>> T findInNames(T[] values, String name, T defaultValue, boolean ignoreCase) {
        // A null array or an empty or null name returns the default without searching.
        if (values != null && !TextUtils.isEmpty(name)) {
            if (ignoreCase) {
                for (T value : values) {
                    // Returns the first match; with ignoreCase, constants differing only in case
                    // resolve to the earlier one.
                    if (value.name().equalsIgnoreCase(name)) {
                        return value;
                    }
                }
            } else {
                for (T value : values) {
                    if (value.name().equals(name)) {
                        return value;
                    }
                }
            }
        }
        return defaultValue;
    }
}
