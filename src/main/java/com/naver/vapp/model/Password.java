package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown values deserialize to NONE.
 */
@Fallback(value = "NONE", ignoreCase = true)
public enum Password {
    DONE,
    NONE;

    public static Password safeParse(String type) {
        return safeParse(type, NONE);
    }

    /**
     * Any failure, including a null type or an unmatched name, returns defaultType instead of
     * throwing.
     */
    public static Password safeParse(String type, Password defaultType) {
        try {
            return Password.valueOf(type.toUpperCase());
        } catch (Exception ignored) {
        }
        return defaultType;
    }
}
