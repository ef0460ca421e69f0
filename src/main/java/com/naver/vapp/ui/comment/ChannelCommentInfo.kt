package com.naver.vapp.ui.comment

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.ui.common.model.ChemiUserModel

/**
 * Kept so Gson's reflection still finds these field names after shrinking.
 */
@Keep
class ChannelCommentInfo {
    var chemi: ChemiUserModel? = null
        private set

    /**
     * Comma-separated text from the server is split into a trimmed list by the adapter.
     */
    @JsonAdapter(ProhibitJsonAdapter::class)
    val prohibitedWordLike: List<String>? = ArrayList()

    @JsonAdapter(ProhibitJsonAdapter::class)
    val prohibitedWordExact: List<String>? = ArrayList()

    val userChannelRole: UserChannelRole? = UserChannelRole.NONE

    val relatedChannelList: List<ChannelModel>? = ArrayList()
}
