package com.naver.vapp.model.channel

import androidx.annotation.Keep
import com.naver.vapp.model.channelhome.ChannelInfo
import com.squareup.moshi.JsonClass

/**
 * The channel is required; the member may be absent or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class JoinedChannelDataModel(
    val channel: ChannelInfo,
    val member: MemberProfileModel?
)
