package com.naver.vapp.model.myfanship.welcomekit

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Fields are non-null; a JSON null for any of them makes the generated adapter throw rather than
 * store null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AddressCountryCode(
        var countryCode: String = "",
        var name: String = "",
        var nameEn: String = ""
) {
    /** 디바이스 언어 설정에 따라 한글 또는 영문 국가 이름을 반환 */
    val countryName: String
        get() =
            if (Locale.getDefault().language == Locale.KOREAN.language) {
                // Only a Korean device language gets this name; every other language uses nameEn.
                name
            } else {
                nameEn
            }

    /** 현재 국가 코드가 한국인지? */
    fun isKorea(): Boolean =
            countryCode == Locale.KOREA.country
}
