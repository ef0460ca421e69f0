package com.naver.zentemex.analytics.audio

import android.content.Context
import com.naver.zentemex.analytics.MediaApiFilterAnalytics
import com.naver.zentemex.analytics.TeeAnalytics
import com.naver.zentemex.player.ZenteMex

/**
 * Fans each event out to five audio trackers, each wrapped in MediaApiFilterAnalytics; sid is
 * passed as text to the count and quality trackers, and deviceId defaults to the player config
 * value.
 */
class AudioAnalytics @JvmOverloads constructor(
    context: Context,
    sid: Int,
    deviceId: String = ZenteMex.installedConfigurationOrThrow.preference.playerId
) : TeeAnalytics(
    listOf(
        MediaApiFilterAnalytics(AudioPlayCountAnalytics(context, sid.toString())),
        MediaApiFilterAnalytics(AudioPlayQualityAnalytics(sid.toString())),
        MediaApiFilterAnalytics(AudioEventAnalytics(deviceId = deviceId)),
        MediaApiFilterAnalytics(AudioHistoryRecordAnalytics()),
        MediaApiFilterAnalytics(AudioHistoryPositionAnalytics())
    )
)
