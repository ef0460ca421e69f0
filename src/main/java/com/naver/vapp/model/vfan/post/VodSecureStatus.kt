package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unknown or differently cased status strings parse as NONE instead of failing.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class VodSecureStatus {
    NONE,
    READY,
    REQUEST,
    COMPLETE
}
