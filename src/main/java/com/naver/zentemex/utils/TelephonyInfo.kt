package com.naver.zentemex.utils

/**
 * Every field defaults to false or null when the value is unknown.
 */
data class TelephonyInfo(
    val isRoaming: Boolean = false,
    val mcc: String? = null,
    val mnc: String? = null,
    val networkCountryIso: String? = null,
    val simCountryIso: String? = null
)
