package com.naver.vapp.model.feed

import androidx.annotation.Keep
import com.naver.vapp.model.ChannelModel
import com.squareup.moshi.JsonClass

/**
 * Keep stops the class from being stripped or renamed; the generated adapter builds it
 * reflectively by its declared constructor.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PeopleModel (
    val peopleSeq: Int = 0,
    val name: String = "",
    val imageUrl: String = "",
    val birth: String = "",
    val channelList: List<ChannelModel> = mutableListOf(),
    var _extra: Extra? = null
)
