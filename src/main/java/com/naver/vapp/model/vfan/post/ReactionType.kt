package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unknown reaction types decode as NONE, ignoring case.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class ReactionType {
    NONE,
    COMMENT,
    EMOTION
}
