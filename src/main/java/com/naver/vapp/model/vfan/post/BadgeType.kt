package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognized badge strings, matched case-insensitively, map to NONE instead of failing.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class BadgeType {
    NONE, SPECIAL_LIVE, LIVE_TO_VOD, VLIVE_PLUS, PREVIEW_PRODUCT
}
