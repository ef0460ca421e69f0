package com.naver.zentemex.utils

import java.util.Locale

/**
 * The displayName default is the locale's own name in its own language, with the first letter
 * capitalized using that locale's rules.
 */
class LocaleCompat(
    val locale: Locale,
    val displayName: String = locale.getDisplayName(locale)
        .capitalize(locale),
    val subLabel: String? = null
) {

    companion object {
        val thaiLocale = Locale("th", "TH")
        val hongKongLocale = Locale("zh", "HK")
        val singaporeLocale = Locale("zh", "SG")
        val spanishLocale = Locale("es", "ES")
        val indonesiaLocale = Locale("in", "ID")
        val malaysiaLocale = Locale("ms", "MY")
        val vietnamLocale = Locale("vi", "VN")
        val portugalLocale = Locale("pt", "PT")
        val brazilLocale = Locale("pt", "BR")
        val turkeyLocale = Locale("tr", "TR")
        val russiaLocale = Locale("ru", "RU")

        /**
         * The keys are three-letter codes, some of them aliases ("zho"/"zcn", "fre"/"fra") for one
         * locale. Display names are written in each language's own script.
         */
        private val customLocaleCompatMap: Map<String, LocaleCompat> by lazy {
            mapOf(
                "eng" to LocaleCompat(Locale.US, "English"),
                "tha" to LocaleCompat(thaiLocale, "ไทย"),
                "twn" to LocaleCompat(Locale.TAIWAN, "中文", "繁體"),
                "kor" to LocaleCompat(Locale.KOREA, "한국어"),
                "zhk" to LocaleCompat(hongKongLocale, "中文", "香港"),
                "zcn" to LocaleCompat(Locale.CHINA, "中文", "简体"),
                "zho" to LocaleCompat(Locale.CHINA, "中文", "简体"),
                "jpn" to LocaleCompat(Locale.JAPAN, "日本語"),
                "spa" to LocaleCompat(spanishLocale, "Español", "España"),
                "ind" to LocaleCompat(indonesiaLocale, "Indonesia"),
                "mys" to LocaleCompat(malaysiaLocale, "Malaysia"),
                "vie" to LocaleCompat(vietnamLocale, "Tiếng Việt"),
                "por" to LocaleCompat(portugalLocale, "Português"),
                "bra" to LocaleCompat(brazilLocale, "Português", "Brasil"),
                "tur" to LocaleCompat(turkeyLocale, "Türkçe"),
                "ita" to LocaleCompat(Locale.ITALY, "Italiano"),
                "deu" to LocaleCompat(Locale.GERMANY, "Deutsch"),
                "rus" to LocaleCompat(russiaLocale, "Русский"),
                "fre" to LocaleCompat(Locale.FRANCE, "Français"),
                "fra" to LocaleCompat(Locale.FRANCE, "Français")
            )
        }

        private val systemLanguageMap: Map<String, String> by lazy {
            Locale.getAvailableLocales().mapNotNull {
                // getISO3Language throws MissingResourceException for some locales. Those, and
                // empty results, are dropped rather than failing the whole map.
                val iso3 = it.runCatching { this.getISO3Language() }.getOrNull()
                    ?.lowercase()
                    ?.takeIfNotEmpty
                if (iso3 != null) {
                    iso3 to it.language
                } else {
                    null
                }
            }.toMap()
        }

        // Language tags with a subtag that map onto a different ISO 639-1 code.
        private val additionalIsoLanguageReplacements: Map<String, String> by lazy {
            mapOf(
                "ms-ind" to "in",
                "no-nob" to "nb",
                "no-nno" to "nn",
                "ak-twi" to "tw",
                "hbs-bos" to "bs",
                "hbs-hrv" to "hr",
                "hbs-srp" to "sr"
            )
        }

        /**
         * 지정된 언어 코드로 LocaleCompat 객체를 생성합니다.
         * language의 길이가 2인 경우 iso2Language로 처리하고,
         * language의 길이가 3인 경우 iso3Language로 처리합니다.
         *
         * iso2Language 처리 시, 필요한 경우 추가 country 정보를 이용할 수 있습니다.
         */
        @JvmStatic
        fun fromLanguage(
            language: String?,
            country: String? = null
        ): LocaleCompat? {
            // Two-letter codes go through the custom table with the country, three-letter codes
            // through the keyed lookup. Any other length, and any miss, is parsed as a tag.
            val localeCompat = when (language?.length) {
                2 -> findPairByIso2(language, country)
                    ?.second
                3 -> findByIso3(language)
                else -> null
            }
            return localeCompat ?: language?.let {
                parseLocaleCompat(it)
            }
        }

        /**
         * ISO2 언어 코드와 국가 정보를 이용하여 언어코드를 정규화 하는 함수
         */
        @JvmStatic
        fun normalizeIso2Language(
            iso2Language: String,
            country: String? = null
        ): String {
            // Only two-letter input is normalized. Anything else is returned unchanged.
            return when (iso2Language.length) {
                2 -> findPairByIso2(iso2Language, country)
                    ?.first
                    ?: systemLanguageMap.entries.firstOrNull {
                        it.value == iso2Language
                    }
                        ?.key
                    ?: iso2Language
                else -> iso2Language
            }
        }

        /**
         * ISO3 형식의 언어 코드를 ISO2 형식의 언어 코드로 변환하는 함수.
         */
        @JvmStatic
        fun convertIso3ToIso2(iso3Language: String): String {
            return when (iso3Language.length) {
                // Lookup order is custom table, then system locales, then the input itself. The
                // custom table lowercases its key, but systemLanguageMap keys are lowercase, so
                // "ENG" misses there.
                3 -> findByIso3(iso3Language)?.locale?.language
                        ?: systemLanguageMap[iso3Language]
                        ?: iso3Language
                else -> iso3Language
            }
        }

        fun createLocale(language: String, country: String? = null): Locale {
            // A blank country is treated as none, so Locale equality is compared on language only.
            return if (country.isNullOrBlank()) Locale(language) else Locale(language, country)
        }

        @JvmStatic
        fun normalizeLanguage(language: String): String {
            return when(language.length) {
                3 -> convertIso3ToIso2(language)
                else -> language
            }
        }

        private fun findPairByIso2(iso2LangCode: String, country: String?): Pair<String, LocaleCompat>? {
            // An empty code would otherwise build Locale("") and could match an entry.
            if (iso2LangCode.isBlank()) return null
            val locale = createLocale(iso2LangCode, country)
//            locale 이 동일하거나 country 가 null 일 때 language code (iso-2 ver) 가 같은 경우 매칭
            return customLocaleCompatMap.entries.firstOrNull {
                // Matches on an exact locale, or, when no country is given, on the first entry
                // whose language matches. Map order decides ties, so "zh" alone resolves to "twn"
                // (Taiwan) before "zcn".
                it.value.locale == locale
                        || null == country && it.value.locale.language == iso2LangCode
            }
                ?.let { it.key to it.value }
        }


        private fun findByIso3(iso3LangCode: String): LocaleCompat? {
            if (iso3LangCode.isBlank()) return null
            return customLocaleCompatMap[iso3LangCode.lowercase(Locale.US)]
        }

        private fun parseLocaleCompat(language: String): LocaleCompat? {
            return language.runCatching {
                val divider = indexOfFirst {
                    '_' == it || '-' == it
                }
                // A divider at index 0 doesn't count, so "-x" is passed whole to Locale.
                val locale = if (divider > 0) {
                    // An unlisted tag maps to "", which findPairByIso2 rejects as blank, so it
                    // falls through to splitting the tag at the first '_' or '-'.
                    val mappedIsoCode = additionalIsoLanguageReplacements[language] ?: ""
                    return@runCatching findPairByIso2(mappedIsoCode, null)?.second
                    ?: LocaleCompat(Locale(substring(0, divider), substring(divider + 1)))
                } else {
                    LocaleCompat(Locale(language))
                }
                locale
            }.getOrNull()
        }
    }
}
