@file:JvmName("ChannelModelKt")

package com.naver.vapp.model

import android.text.TextUtils
import com.naver.vapp.model.converter.TimeConverter

val ChannelModel.contentUpdatedAt: Long
    get() = getUtcTimeInMillis(latestContentUpdateAt)

/**
 * Returns 0 for an empty string or for any exception from parsing, so callers cannot tell a
 * missing time from a bad one.
 */
fun getUtcTimeInMillis(timeStr: String): Long {
    if (TextUtils.isEmpty(timeStr)) return 0
    return try {
        TimeConverter.parseTime(timeStr)
    } catch (e: Exception) {
        0
    }
}

/**
 * Only PREMIUM counts; every other ChannelPlusType gives false.
 */
val ChannelModel.isChannelPlus: Boolean
    get() = ChannelPlusType.PREMIUM == channelPlusType


val ChannelModel.isMediaChannel: Boolean
    get() = ChannelModel.CelebType.MEDIA == type
