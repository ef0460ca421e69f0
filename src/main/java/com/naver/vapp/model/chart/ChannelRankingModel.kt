package com.naver.vapp.model.chart

import androidx.annotation.Keep
import com.naver.vapp.model.ChannelPlusType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChannelRankingModel(
    val rank: Int = 0,
    val channelSeq: Int = 0,
    val channelName: String = "",
    val channelProfileImg: String = "",
    val score: Int = 0,
    val channelPlusType: ChannelPlusType? = null
)
