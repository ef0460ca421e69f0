@file:JvmName("ChannelModelKt")

package com.naver.vapp.model.v.common

import android.text.TextUtils
import com.naver.vapp.utils.TimeUtils

/**
 * Returns 0 when latestContentUpdateAt is empty or cannot be parsed.
 */
fun ChannelModel.getContentUpdatedAt() = getUtcTimeInMillis(latestContentUpdateAt)

/**
 * Converts a time string to epoch milliseconds; empty input or any parse exception gives 0, so 0
 * means "unknown" and is never an error.
 */
fun getUtcTimeInMillis(timeStr: String): Long {
    return if (TextUtils.isEmpty(timeStr)) {
        0
    } else try {
        TimeUtils.parseDateMillis(timeStr)
    } catch (ignored: Exception) {
        0
    }
}

/**
 * Only PREMIUM counts; BASIC and other types return false.
 */
fun ChannelModel.isChannelPlus() = ChannelPlusType.PREMIUM == channelPlusType

/**
 * A null type returns false.
 */
fun ChannelModel.isMediaChannel() = ChannelModel.CelebType.MEDIA == type
