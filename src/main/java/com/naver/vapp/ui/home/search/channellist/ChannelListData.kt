package com.naver.vapp.ui.home.search.channellist

import com.naver.vapp.model.channelhome.ChannelInfo

/**
 * sortKey is carried so the converter can render per sort type.
 */
data class ChannelListData(
    val sortKey: String,
    val channelItems: List<ChannelInfo>? = listOf(),
    val totalCount: Int = 0,
    val errorValue: Throwable? = null
)
