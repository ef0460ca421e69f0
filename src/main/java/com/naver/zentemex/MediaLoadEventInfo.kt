package com.naver.zentemex

import android.net.Uri

/**
 * One finished (or canceled) media load: what was loaded, how long it took, how many bytes came,
 * how much media time it covers and when it happened.
 */
data class MediaLoadEventInfo(
    val uri: Uri,
    val loadDurationMs: Long,
    val bytesLoaded: Long,
    val mediaDurationMs: Long,
    val elapsedMs: Long
)
