package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostWithVideoParam(
    val officialVideoSeq: Long,
    val withSchedule: Boolean = false,
    val includedCountries: List<String>? = null,
    val excludedCountries: List<String>? = null,
    val sharedBoardIds: List<Long>? = null,
    val isCommentEnabled: Boolean? = null,
    val exposeStatus: String = "EXPOSED"
)
