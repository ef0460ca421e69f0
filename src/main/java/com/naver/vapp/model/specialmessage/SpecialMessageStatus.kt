package com.naver.vapp.model.specialmessage

import com.naver.vapp.model.moshi.Fallback
import com.squareup.moshi.Json

/**
 * Status names the enum does not know, matched without regard to case, are read as UNKNOWN.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
enum class SpecialMessageStatus {
    UNKNOWN,
    WRITING,
    RESERVED,
    PUBLISHING,
    COMPLETED,
    @Json(name = "CANCELED")
    ANCELED
}
