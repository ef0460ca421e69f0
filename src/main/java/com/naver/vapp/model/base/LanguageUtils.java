/*
 * Turns a caption or track language code into a Locale, and gives that language's name as written
 * in the language itself.
 */
package com.naver.vapp.model.base;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Language codes of captions and tracks ("en", "en_US", "en-US", "zh-Hant") as locales.
 */
public class LanguageUtils {

    public static Locale toLocale(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        // Underscores become hyphens, so "en_US" is read as the tag "en-US". A tag that
        // forLanguageTag cannot use gives an empty language, and that case returns null.
        String tag = languageCode.replace('_', '-');
        Locale locale = Locale.forLanguageTag(tag);
        if (TextUtils.isEmpty(locale.getLanguage())) {
            return null;
        }
        return locale;
    }

    public static String getDisplayName(String languageCode) {
        Locale locale = toLocale(languageCode);
        return locale == null ? null : locale.getDisplayName(locale);
    }
}
