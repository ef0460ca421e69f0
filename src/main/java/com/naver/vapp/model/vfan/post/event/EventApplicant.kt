package com.naver.vapp.model.vfan.post.event

import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.Event
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming these properties. Without it, the reflective and generated
 * JSON mapping would break.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EventApplicant(
    val userSeq: Long,
    val nickname: String,
    val applyAt: Long,
    val profileImg: String?,
    val fanEvent: Event?,
) : EventItem
