package com.naver.zentemex.player.upstream

import com.naver.zentemex.utils.SystemClockCompat

/**
 * timeStamp defaults to the elapsed-realtime reading taken when the record is created.
 */
internal data class CookieRecord(
        val cookie: String,
        val timeStamp: Long = SystemClockCompat.Companion.elapsedRealtime()
)
