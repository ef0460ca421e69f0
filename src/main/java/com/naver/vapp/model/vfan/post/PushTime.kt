package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Values not listed here, in any case, fall back to NONE.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class PushTime {
    NONE,
    LIVE,
    VOD,
    ALL
}
