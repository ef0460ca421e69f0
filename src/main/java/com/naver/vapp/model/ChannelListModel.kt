package com.naver.vapp.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ChannelListModel {
    @Json(name = "totalChannelCount")
    var totalChannelCount: Int = 0

    /**
     * The JSON key carries a leading underscore while the property does not.
     */
    @Json(name = "_totalRelatedChannelCount")
    var totalRelatedChannelCount: Int = 0

    @Json(name = "channelList")
    var _channelList: List<ChannelModel>? = null
    @Json(name = "relatedChannelList")
    var _relatedChannelList: List<ChannelModel>? = null

    val channelList: List<ChannelModel>
        get() {
            // Prefers channelList, then relatedChannelList, and returns a new empty list when both
            // are null, so callers never get null.
            return _channelList ?: _relatedChannelList ?: ArrayList()
        }

    constructor () {
    }

    /**
     * Copies the argument into a new list, so later changes to the caller's list do not show here.
     */
    constructor (channelListModel: List<ChannelModel>) : this() {
        val list = ArrayList<ChannelModel>()
        list.addAll(channelListModel)
        this._channelList = list
    }

    enum class Order {
        LATEST, UPDATED, MOMENT_UPDATED
    }
}
