package com.naver.vapp.model.v

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.naver.vapp.model.v.common.ChannelModel

@Keep
class PeopleModel {
    var peopleSeq: Int = 0
        private set
    /**
     * Declared val with a default; Gson sets it by reflection despite that.
     */
    val name: String = ""
    @SerializedName("imageUrl")
    private var _imageUrl: String? = ""
    val imageUrl: String
        get() = _imageUrl ?: ""
    val birth: String = ""

    @SerializedName("channelList")
    private var _channelList: List<ChannelModel>? = null
    /**
     * A missing list yields a new empty list per call, so changes to it are not kept.
     */
    val channelList: MutableList<ChannelModel>
        get() = _channelList as MutableList<ChannelModel>? ?: mutableListOf()

    /**
     * Not annotated, so Gson maps it from a JSON key literally named "_extra".
     */
    var _extra: Extra? = null
    @Keep
    data class Extra (@ColorInt val backgroundColor: Int,
                      @DrawableRes val hatIconRes: Int)
}
