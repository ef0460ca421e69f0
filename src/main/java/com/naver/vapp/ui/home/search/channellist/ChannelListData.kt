package com.naver.vapp.ui.home.search.channellist

import com.naver.vapp.model.channelhome.ChannelInfo

/**
 * sortBy is carried so the converter can render per sort type.
 */
data class ChannelListData(
    val sortBy: String,
    val channelList: List<ChannelInfo>? = listOf(),
    val channelCount: Int = 0,
    val error: Throwable? = null
)
