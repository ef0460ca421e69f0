package com.naver.vapp.model.v.common

/**
 * Holds activity totals; all four counts are Long, unlike the Int counts in ChannelModel.
 */
data class ActivityInfo(
    val visitCount: Long,
    val playCount: Long,
    val likeCount: Long,
    val shareCount: Long
)
