package com.naver.vapp.ui.channeltab.my

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member

data class ChannelMyData(
    val channelInfo: ChannelInfo? = null,
    val memberInfo: Member? = null,
    val error : Throwable? = null
) {
    /**
     * Each field keeps this instance's value when non-null and falls back to the argument's, so
     * earlier results win over later ones.
     */
    fun merge(data: ChannelMyData) : ChannelMyData {
        return ChannelMyData(
            this.channelInfo ?: data.channelInfo,
            this.memberInfo ?: data.memberInfo,
            this.error ?: data.error
        )
    }
}
