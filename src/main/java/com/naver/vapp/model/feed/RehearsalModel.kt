package com.naver.vapp.model.feed

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; properties with defaults may be absent from the JSON, while
 * liveThumbYn, channel, member and board have none and must be present, so parsing fails without
 * them.
 */
@JsonClass(generateAdapter = true)
data class RehearsalModel (
    val rehearsalSeq: Long = 0,
    val thumb: String = "",
    val title: String = "",
    val liveThumbYn : Boolean,
    val createdAt : Long = 0,
    val commentCount : Long = 0,
    val exposeStatus : String = "",
    val likeCount : Long = 0,
    val playCount : Long = 0,
    val productType : String = "",
    val status : String = "",
    val type : OfficialVideo.VideoType = OfficialVideo.VideoType.VOD,
    val watchingCount : Long = 0,
    val channel : ChannelInfo,
    val member : Member,
    val board : Board
    )
