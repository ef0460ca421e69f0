package com.naver.zentemex.live

/**
 * What the player UI shows about a live: its id, [liveStatus], type, when it starts
 * ([startTimeMs], ms since the epoch) and that start time formatted for display.
 */
data class LiveStatusModel(
    val liveId: String,
    val liveStatus: LiveStatus,
    val liveType: String?,
    val startTimeMs: Long,
    val startTimeText: String = ""
)
