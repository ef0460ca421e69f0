package com.naver.vapp.model.vfan.post.event

import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.Event
import com.squareup.moshi.JsonClass

/**
 * Missing applyStatus becomes UNKNOWN. winStatus becomes UNKNOWN only when absent, not when
 * explicitly null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MyEventApplicant(
    val userSeq: Long,
    val nickname: String,
    val applyAt: Long,
    val profileImg: String?,
    val applyStatus: ApplyStatus = ApplyStatus.UNKNOWN,
    val winStatus: WinStatus? = WinStatus.UNKNOWN,
    val fanEvent: Event?
): EventItem
