package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonClass

/**
 * Only postId is required; the counts default to zero and emotionId to null.
 */
@JsonClass(generateAdapter = true)
data class Reaction(
    val postId: String,
    var emotionId: String? = null,
    var emotionCount: Long = 0,
    var commentCount: Long = 0
)
