package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognised values, matched without regard to case, become NONE instead of failing.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class LiveType {
    NONE,
    BIG_EVENT,
    GENERAL,
}
