package com.naver.vapp.model.specialmessage

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognized action strings, matched case-insensitively, decode as UNKNOWN instead of failing
 * the whole message.
 */
@Fallback(ignoreCase = true, value = "UNKNOWN")
enum class SpecialMessageAvailableActions {
    UNKNOWN,
    MODIFY_MESSAGE,
    DELETE_MESSAGE,
    RESERVE_MESSAGE,
    CANCEL_RESERVED_MESSAGE,
    PUBLISH_MESSAGE,
    CANCEL_PUBLISHED_MESSAGE
}
