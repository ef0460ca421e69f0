package com.naver.vapp.model.vfan.post

import androidx.annotation.Keep
import com.naver.vapp.model.moshi.Fallback

/**
 * Unmatched input is meant to map to BASIC, so BASIC must remain.
 */
@Keep
@Fallback(value = "BASIC", ignoreCase = true)
enum class PostVersion {
    BASIC,
    SE
}
