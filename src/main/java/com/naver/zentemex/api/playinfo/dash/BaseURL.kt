package com.naver.zentemex.api.playinfo.dash

/**
 * Only uri is required; the optional fields stay null when not given.
 */
data class BaseURL(

    val uri: String,

    val serviceLocation: String? = null,

    val byteRange: String? = null,

    val availabilityTimeOffset: Double? = null,

    val availabilityTimeComplete: Boolean? = null
)
