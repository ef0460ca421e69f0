package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

@Fallback(value = "OTHER", ignoreCase = true)
public enum Gender {
    MALE,
    FEMALE,
    OTHER;

    /**
     * Case-insensitive; null or unknown gives OTHER.
     */
    public static Gender safeParse(String string) {
        return safeParse(string, OTHER);
    }

    public static Gender safeParse(String string, Gender other) {
        try {
            // A null string throws inside the try and gives the fallback.
            return valueOf(string.toUpperCase());
        } catch (Exception e) {
            return other;
        }
    }
}
