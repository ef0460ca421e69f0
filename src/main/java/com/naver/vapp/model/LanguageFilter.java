package com.naver.vapp.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Moshi maps languageCode and languageLabel onto code and label.
 */
@Keep
public class LanguageFilter {
    public static LanguageFilter create(String code, String label) {
        LanguageFilter languageFilter = new LanguageFilter();
        languageFilter.code = code;
        languageFilter.label = label;
        return languageFilter;
    }

    @Json(name = "languageCode") public String code = null;
    /**
     * Label defaults to "" while code defaults to null.
     */
    @Json(name = "languageLabel") public String label = "";
}
