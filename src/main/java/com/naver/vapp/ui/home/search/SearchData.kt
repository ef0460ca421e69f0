package com.naver.vapp.ui.home.search

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.common.TagModel

/**
 * Defaults are empty lists, so a fresh instance never holds null lists.
 */
data class SearchData(
    var channelList: List<ChannelInfo> = ArrayList(),
    var trendTagList: List<TagModel> = ArrayList(),
    var fixedTagList: List<TagModel> = ArrayList(),
)
