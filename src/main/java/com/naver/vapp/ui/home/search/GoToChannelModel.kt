package com.naver.vapp.ui.home.search

/**
 * The channel a search or channel list row asks to open.
 */
data class GoToChannelModel(
    val channelName: String,
    val channelCode: String
)
