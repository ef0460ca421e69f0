@file:JvmName("ChannelModelExKt")

package com.naver.vapp.shared.extension

import android.text.TextUtils
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.converter.TimeConverter

fun ChannelModel.getContentUpdatedAt(): Long =
    getUtcTimeInMillis(this.latestContentUpdateAt)

fun ChannelModel.getUtcTimeInMillis(timeStr: String): Long {
    var result: Long = 0
    if (TextUtils.isEmpty(timeStr)) {
        return result
    }
    try {
        // Parse failures are silently ignored and leave 0, the same as an empty string.
        result = TimeConverter.parseTime(timeStr)
    } catch (e: Exception) {
    }
    return result
}

// return true if channel is ChannelPlus
val ChannelModel.isChannelPlus: Boolean
    get() = ChannelPlusType.PREMIUM == this.channelPlusType

val ChannelModel.isMediaChannel: Boolean
    get() = ChannelModel.CelebType.MEDIA == this.type
