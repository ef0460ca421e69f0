package com.naver.vapp.model.common

import com.naver.vapp.model.moshi.Fallback

/**
 * Lenient JSON parsing maps unknown names to GENERAL through this annotation; safeParseString
 * below gives the same fallback.
 */
@Fallback(
    value = "GENERAL",
    ignoreCase = true
)
enum class PublishingPointType(
    var value: Int
) {
    GENERAL(0), BIG_EVENT(1), CAPTION(2);

    companion object {

        @JvmStatic
        fun safeParseString(string: String): PublishingPointType {
            return try {
                valueOf(string)
            } catch (e: RuntimeException) {
                GENERAL
            }
        }
    }
}
