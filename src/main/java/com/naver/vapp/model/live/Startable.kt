package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.Post
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object missing any key still builds; a missing videoSeq
 * becomes -1, not 0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Startable(
    val onAirStartAt: Long = 0,
    val title: String = "",
    val thumb: String? = null,
    val videoSeq: Long = -1,
    val willEndAt: Long = 0,
    val ended: Boolean = false,
    val hevc: Boolean = false,
    val post: Post? = null
)
