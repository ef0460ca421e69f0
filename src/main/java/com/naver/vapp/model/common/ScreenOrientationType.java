package com.naver.vapp.model.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.naver.vapp.model.moshi.Fallback;

/**
 * Anything unrecognised is treated as VERTICAL, both here and in safeParseString.
 */
@Fallback(ignoreCase = true, value = "VERTICAL")
public enum ScreenOrientationType {
    HORIZONTAL,
    VERTICAL;

    @JsonCreator
    public static ScreenOrientationType safeParseString(String str) {
        try {
            return ScreenOrientationType.valueOf(str);
        } catch (RuntimeException ignored) {}
        return ScreenOrientationType.VERTICAL;
    }
}
