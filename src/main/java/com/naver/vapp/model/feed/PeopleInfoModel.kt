package com.naver.vapp.model.feed

import com.naver.vapp.model.ChannelModel
import com.squareup.moshi.JsonClass

/**
 * Adapter generated for this class reads missing keys through the defaults below.
 */
@JsonClass(generateAdapter = true)
data class PeopleInfoModel (
    val people: PeopleModel? = null,
    val subscribedChannelList: List<ChannelModel> = mutableListOf()
)
