package com.naver.vapp.shared.util

import android.text.TextUtils
import java.util.Locale

/**
 * 지정된 locale 형태로 국가 정보를 반환하는 util
 */
object LocaleUtils {
    /**
     * Unused within this object.
     */
    private val TAG: String = LocaleUtils::class.java.simpleName
    private const val SEPARATOR = "-"
    private const val SCRIPT_HANT = "hant"
    private const val SCRIPT_HANS = "hans"

    /**
     * 현재 설정된 국가 및 언어에 대한 정보를 반환한다.
     * ex) ko-KR, en-US
     *
     * @return 현재 locale 의 국가 및 언어
     */
    @JvmStatic
    val languageWithCountry: String
        get() {
            // Builds "language-COUNTRY" from the default locale, for example "ko" and "KR" give
            // "ko-KR". A locale with no country gives only the language, such as "en".
            val locale = Locale.getDefault()
            var language = locale.language
            if (!TextUtils.isEmpty(locale.country)) {
                language = language + SEPARATOR + locale.country
            }
            return language
        }

    @JvmStatic
    private fun getChineseScriptTag(locale: Locale): String {
        // Locale.script exists only from API 21. Older devices search the whole locale string for
        // the script name instead.
        val script = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (locale.script.isEmpty() && locale.country in listOf("TW", "HK", "MO")) SCRIPT_HANT else locale.script
        } else {
            locale.toString()
        }
        // Always returns "zh-hant" or "zh-hans". The match ignores case, and any script without
        // "hant" in it, including an empty one outside TW, HK and MO, falls back to "hans".
        return StringBuilder(Locale.CHINA.language).append(SEPARATOR).append(if (script.contains(SCRIPT_HANT, true)) SCRIPT_HANT else SCRIPT_HANS).toString()
    }

    @JvmStatic
    val normalizedLanguage: String
        get() {
            val locale = Locale.getDefault()
            var lang = locale.language.toLowerCase()

            // A default locale with no language is reported as the US language, "en".
            if (lang == "") {
                lang = Locale.US.language.toLowerCase()
            } else if (lang == Locale.CHINA.language) {
                lang = getChineseScriptTag(locale).toLowerCase()
            }

            return lang
        }
}
