package com.naver.vapp.model.common

import com.naver.vapp.model.moshi.Fallback

/**
 * Whether a video is shown; an unknown status reads as EXPOSED.
 */
@Fallback(value = "EXPOSED", ignoreCase = true)
enum class ExposeStatusType {
    EXPOSED,
    NOT_EXPOSED,
    CANCEL
}
