package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * DRM state of a video; a status not listed here reads as NONE.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class DrmStatus {
    NONE
}
