package com.naver.vapp.model.vfan.post.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * next is null when no further page follows.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EventApplicants(
    val results: List<EventApplicant>,
    val next: String?
) : EventItem
