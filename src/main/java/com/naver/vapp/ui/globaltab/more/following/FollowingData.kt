package com.naver.vapp.ui.globaltab.more.following

import com.naver.vapp.model.channel.JoinedChannelModel

/**
 * Holds either a loaded page or the error that replaced it; requestJoinedChannels never fills
 * both.
 */
data class FollowingData(
    val joinedChannel: JoinedChannelModel? = null,
    val error: Throwable? = null
)
