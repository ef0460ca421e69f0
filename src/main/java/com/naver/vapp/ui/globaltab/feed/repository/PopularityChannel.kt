package com.naver.vapp.ui.globaltab.feed.repository

import com.naver.vapp.model.channelhome.ChannelInfo

/**
 * One channel list of the guest home and which list it is.
 */
data class PopularityChannel(
    val type: ChannelType,
    val channels: List<ChannelInfo>
)
