package com.naver.vapp.ui.home.search.channellist

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.common.TagModel

data class ChannelAndTagListModel(
    val newChannels: List<ChannelInfo>? = listOf(),
    val tagList: MutableList<TagModel>? = arrayListOf(),
    val error: Throwable? = null
) {

    /** Keeps this model's non-empty lists and error, filling the missing ones from [model]. */
    fun merge(model: ChannelAndTagListModel): ChannelAndTagListModel {
        // An empty list counts as missing, so an empty result here never hides a non-empty one
        // from the other model.
        val newChannels = if (newChannels.isNullOrEmpty()) model.newChannels else newChannels
        val tagList = if (tagList.isNullOrEmpty()) model.tagList else tagList
        // The receiver's error wins; a merged model carries at most one error.
        val errorValue = error ?: model.error
        return ChannelAndTagListModel(newChannels, tagList, errorValue)
    }
}
