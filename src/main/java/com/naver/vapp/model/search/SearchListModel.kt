package com.naver.vapp.model.search

import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No constructor parameters, so the adapter creates an empty instance and assigns only the keys it
 * saw.
 */
@JsonClass(generateAdapter = true)
class SearchListModel {
    companion object {
        private const val JSON_CHANNEL_LIST = "channelList"
        private const val JSON_SOFFSET = "sOffset"
        private const val JSON_VIDEO_LIST = "videoList"
        private const val JSON_YEAR_LIST = "yearList"
    }

    /**
     * Key constants keep the wire names apart from the Kotlin property names, as with sOffset.
     */
    @Json(name = JSON_YEAR_LIST)
    var yearList: List<Int>? = null

    @Json(name = JSON_VIDEO_LIST)
    var videoList: List<VideoModel>? = null

    @Json(name = JSON_CHANNEL_LIST)
    var channelList: List<ChannelModel>? = null

    @Json(name = JSON_SOFFSET)
    var sOffset: String? = null
}
