package tv.vlive.ui.home.delivery.address.postal

import java.util.Locale

/**
 * 배송 언어 정보
 */
object DeliveryLocale {

    /**
     * 단말에서 사용중인 언어를 얻어 옵니다
     * 단말의 언어가 지원 언어 목록에 없다면 중국어는 간체/번체로 구분하고, 그 외에는 영어를 기본으로 얻어옴
     */
    fun getSupportedLanguage(): String {
        val deviceLang = Locale.getDefault().language.toLowerCase()
        val supportedLang =
            listOf("ko", "en", "ja", "vi", "th", "id", "es").find {
                it == deviceLang
            }
        if (supportedLang != null) {
            return supportedLang
        } else {
            if (deviceLang == "zh") {
                val deviceLocale = Locale.getDefault()
                // An empty script, which many zh locales have, is not "hant", so they resolve to
                // zh-hans.
                val deviceScript = deviceLocale.script.toLowerCase()
                if (deviceScript.startsWith("hant")) {
                    return "zh-hant"
                } else {
                    return "zh-hans"
                }
            } else {
                return "en"
            }
        }
    }

    fun isKorea(countryCode: String): Boolean {
        // The comparison is case-sensitive against "KR", so "kr" returns false.
        return countryCode == Locale.KOREA.country
    }
}
