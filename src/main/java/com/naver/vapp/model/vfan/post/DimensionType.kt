package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Picture dimension of a video; an unknown one reads as NORMAL.
 */
@Fallback(value = "NORMAL", ignoreCase = true)
enum class DimensionType {
    NORMAL,
    EXT_360
}
