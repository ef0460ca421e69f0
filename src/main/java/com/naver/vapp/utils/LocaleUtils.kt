package com.naver.vapp.utils

import android.text.TextUtils
import java.util.Locale

object LocaleUtils {
    private val TAG = LocaleUtils::class.java.simpleName
    private const val separator = "-"

    @JvmStatic
    fun getLanguageCode(): String = com.naver.vapp.shared.util.LocaleUtils.normalizedLanguage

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
