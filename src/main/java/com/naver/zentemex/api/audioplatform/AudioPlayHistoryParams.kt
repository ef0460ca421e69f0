package com.naver.zentemex.api.audioplatform

/**
 * Only contentsId is required; the other fields default to app platform and enabled recent-group
 * and sync-position behaviour.
 */
data class AudioPlayHistoryParams(
    val contentsId: String,
    val groupId: String? = null,
    val playHistoryId: String? = null,
    val useRecentlyPlayedGroup: Boolean = true,
    val startBySyncPosition: Boolean = true,
    val platform: String = "APP",
)
