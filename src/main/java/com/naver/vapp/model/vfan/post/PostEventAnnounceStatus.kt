package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unmatched input is meant to land on UNKNOWN; keep that constant when editing the list.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
enum class PostEventAnnounceStatus {
    READY,
    COMPLETED,
    DELAY,
    UNKNOWN
}
