package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognised values, matched without regard to case, become NORMAL instead of failing.
 */
@Fallback(value = "NORMAL", ignoreCase = true)
enum class LiveViewType {
    NORMAL,
    MULTICAM,
    MULTIVIEW,
}
