package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only nickname is required; both other fields default to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChannelJoinParam(
    val nickname: String,
    val profileImageUrl: String? = null,
    val memberId: String? = null
)
