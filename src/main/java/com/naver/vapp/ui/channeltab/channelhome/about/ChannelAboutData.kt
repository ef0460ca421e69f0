package com.naver.vapp.ui.channeltab.channelhome.about

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.MemberLevelInfo
import com.naver.vapp.model.channelhome.TopActivityUsers
import com.naver.vapp.model.profile.Member

/**
 * Each request fills one field or error; partial results are combined with merge, where the
 * receiver's non-missing values win. A blank nickName or empty artistList counts as missing.
 */
data class ChannelAboutData(
        val channelInfo: ChannelInfo? = null,
        val topActivityUsers: TopActivityUsers? = null,
        val levelInfo : MemberLevelInfo? = null,
        val nickName : String? = "",
        val artistList : List<Member>? = emptyList(),
        val error: Throwable? = null) {

    /**
     * Returns a copy in which every missing, blank or empty value is taken from [data].
     */
    fun merge(data : ChannelAboutData) = ChannelAboutData(
            channelInfo = channelInfo ?: data.channelInfo,
            topActivityUsers = topActivityUsers ?: data.topActivityUsers,
            levelInfo = levelInfo ?: data.levelInfo,
            nickName = if (nickName.isNullOrBlank()) data.nickName else nickName,
            artistList = if (artistList.isNullOrEmpty()) data.artistList else artistList,
            error = error ?: data.error
    )
}
