package com.naver.vapp.model.specialmessage

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognised values, in any letter case, map to UNKNOWN, so that constant must keep existing.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
enum class RecipientType {
    MEMBER_LEVEL,
    UNKNOWN,
}
