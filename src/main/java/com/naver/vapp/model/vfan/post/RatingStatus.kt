package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognised rating states decode as NONE, ignoring case.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class RatingStatus {
    NONE,
    BEFORE,
    REVIEW,
    CONFIRM,
    COMPLETE
}
