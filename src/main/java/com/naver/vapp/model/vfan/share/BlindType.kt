package com.naver.vapp.model.vfan.share

import com.naver.vapp.model.moshi.Fallback

/**
 * The annotation names UNKNOWN as the fallback constant, with ignoreCase set, for values that
 * match none of these constants.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
enum class BlindType {
    REPORTED,
    UNKNOWN,
    NOT_PERMITTED
}
