package com.naver.vapp.model.v

import com.google.gson.annotations.SerializedName
import com.naver.vapp.model.v.common.ChannelModel

class PeopleInfoModel {

    var people: PeopleModel? = null
        private set

    @SerializedName("subscribedChannelList")
    private var _subscribedChannelList: List<ChannelModel>? = null
    /**
     * The cast succeeds only if Gson built a mutable list; a missing field gives a fresh empty
     * list each call.
     */
    val subscribedChannelList: MutableList<ChannelModel>
        get() = _subscribedChannelList as MutableList<ChannelModel>? ?: mutableListOf()
}
