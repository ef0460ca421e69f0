package com.naver.vapp.utils

import android.os.Build
import android.text.TextUtils
import java.util.Locale

object LocaleUtils {
    private val TAG = LocaleUtils::class.java.simpleName
    private const val separator = "-"
    private const val hantScript = "hant"
    private const val hansScript = "hans"

    @JvmStatic
    private fun toChineseLocaleTag(local: Locale): String {
        // Before Lollipop, Locale.getScript is unavailable, so the full locale string, such as
        // "zh_TW", is searched for the script instead.
        val scriptStr: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (local.script.isEmpty() && local.country in listOf("TW", "HK", "MO")) hantScript else local.script
        } else {
            local.toString()
        }
        val sb = StringBuilder()
        sb.append(Locale.CHINA.language)
                .append(separator)
                .append(if (!scriptStr.contains(hantScript, true)) hansScript else hantScript)
        return sb.toString()
    }

    @JvmStatic
    fun getLanguageCode(): String {
        val locale = Locale.getDefault()
        val language = locale.language.toLowerCase().let {
            // An empty default language falls back to "en".
            if (it == "")
                Locale.US.language.toLowerCase()
            else if (it == Locale.CHINA.language)
                toChineseLocaleTag(locale).toLowerCase()
            else
                it
        }
        return language
    }

    @JvmStatic
    fun getMoaLocaleCode(): String {
        val locale = Locale.getDefault()
        var moaLocale = "${locale.language}"
        if (!TextUtils.isEmpty(locale.country)) {
            // For example, "ko-KR", or just "ko" when the locale has no country.
            moaLocale += "${separator}${locale.country}"
        }
        LogManager.debug(TAG, "MOALocaleCode=$moaLocale")
        return moaLocale
    }
}
