package com.naver.vapp.shared.extension

import com.naver.vapp.model.AuthChannel

fun AuthChannel.getChannelCode(): String? {
    // Negative sequences have no code and give null.
    return if (this.channelSeq >= 0L) {
        ChannelCode.toChannelCode(this.channelSeq.toLong())
    } else null
}
