package com.naver.vapp.shared.api.core;

import java.util.Locale;

/**
 * Kind of a fanship API error, named by the prefix of its error code ("common_1001" is COMMON).
 */
public enum FanshipErrorType {
    COMMON,
    MEMBER,
    UNKNOWN;

    public static FanshipErrorType from(String prefix) {
        if (prefix != null) {
            for (FanshipErrorType type : values()) {
                if (type.name().equals(prefix.toUpperCase(Locale.US))) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
