package com.naver.zentemex.player

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.naver.zentemex.MediaLoadEventInfo

internal fun AnalyticsListener.EventTime.toMediaLoadEventInfo(
        info: LoadEventInfo,
        data: MediaLoadData
): MediaLoadEventInfo {
    // mediaDurationMs is the end minus the start of the loaded media, for example 6000 - 2000 =
    // 4000.
    return MediaLoadEventInfo(
            uri = info.uri,
            loadDurationMs = info.loadDurationMs,
            bytesLoaded = info.bytesLoaded,
            mediaDurationMs = data.mediaEndTimeMs - data.mediaStartTimeMs,
            elapsedMs = realtimeMs
    )
}

// Maps the player's timeline change reason (0 or 1) to the internal reason code.
internal fun Int.toTimelineChangeReason(): Int {
    // Any value other than 0 or 1 throws instead of being mapped to a default.
    return when(this) {
        0 -> 2
        1 -> 0
        else -> throw IllegalStateException("TimeLineChangeReason = $this is invalid")
    }
}
