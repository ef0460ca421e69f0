package com.naver.vapp.model.myfanship.welcomekit

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string but may still be set to null by JSON, so the getters
 * below fall back to "" when the chosen value is null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Address(
        var zipCode: String? = "",
        var zipcdIdx: String? = "",
        var roadZipcode: String? = "",
        var oldAddress: String? = "",
        var newAddress: String? = ""
) {
    /** 지번 주소 또는 신주소 둘 중에 하나를 반환. 둘 다 없으면 빈 문자열. */
    val existAddress: String get() =
            (if (newAddress.isNullOrBlank()) oldAddress
            else newAddress) ?: ""

    /** 지번 우편 번호 또는 신 우편 번호 둘 중에 하나를 반환. 둘 다 없으면 빈 문자열. */
    val existZipCode: String get() =
            (if (zipCode.isNullOrBlank()) roadZipcode
            else zipCode) ?: ""
}
