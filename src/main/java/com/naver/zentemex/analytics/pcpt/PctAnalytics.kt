package com.naver.zentemex.analytics.pcpt

import android.content.Context
import com.naver.zentemex.analytics.TeeAnalytics
import com.naver.zentemex.player.ZenteMex

/**
 * Fans every event to both play-count and play-time analytics, sharing the same context and sid.
 */
class PctAnalytics @JvmOverloads constructor(
    context: Context,
    sid: Int = ZenteMex.installedConfigurationOrThrow.serviceId
) : TeeAnalytics(
    listOf(
        PlayCountAnalytics(context, sid),
        PlayTimeAnalytics(context, sid)
    )
)
