package com.naver.vapp.shared.extension

import com.naver.vapp.shared.channel.ChannelEncoder

/*
converts channel sequence into channel code and revert back to channel sequence
 */
object ChannelCode {
    fun toChannelCode(channelSeq: Long): String? {
        // toInt truncates, so a sequence above Int.MAX_VALUE wraps before encoding.
        return ChannelEncoder.encodeChannelSeq(channelSeq.toInt())
    }

    /**
     * Returns whatever the decoder returns, which may be null for a code it cannot read.
     */
    fun toChannelSeq(channelCode: String): Int? {
        return ChannelEncoder.decodeChannelCode(channelCode)
    }
}
