package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * An unrecognised status decodes as PUBLISHED rather than failing.
 */
@Fallback(value = "PUBLISHED", ignoreCase = true)
enum class PublishStatus {
    NOT_PUBLISHED,
    RESERVED,
    PUBLISHED,
    BLOCKED
}
