package com.naver.vapp.ui.globaltab.more.following.item

import com.naver.vapp.VApplication
import com.naver.vapp.model.channel.JoinedChannelDataModel
import com.naver.vapp.shared.util.TimeUtils

data class FollowingItemViewModel(
    val channelInfo: JoinedChannelDataModel
) {
    /**
     * A missing member gives an empty nickname.
     */
    val nickname = channelInfo.member?.nickname ?: ""
    /**
     * A missing joinedDate is formatted as 0L; a null from the formatter becomes an empty string.
     */
    val joinedDate: String = TimeUtils.formatGmt9Millis(
        VApplication.getContext(),
        channelInfo.member?.joinedDate ?: 0L
    ) ?: ""
}
