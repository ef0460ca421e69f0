package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates ActivityInfoJsonAdapter for this; all four counts are required.
 */
@JsonClass(generateAdapter = true)
data class ActivityInfo(
    val visitCount: Long,
    val playCount: Long,
    val likeCount: Long,
    val shareCount: Long
)
