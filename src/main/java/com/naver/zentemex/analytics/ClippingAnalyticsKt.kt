@file:JvmName("ClippingAnalyticsKt")

package com.naver.zentemex.analytics

import com.naver.zentemex.Clip
import com.naver.zentemex.player.ZenteMex

internal fun EventSnippet.clip(
        clip: Clip, realDurationMs: Long
): EventSnippet {
    // Ad snippets come back unchanged.
    return if (!isAd) {
        copy(
                initialPosition = clip.startOffsetMs(),
                durationMs = realDurationMs,
                currentPositionMs = if (playerState in arrayOf(ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING, ZenteMex.State.PAUSED)) {
                    currentPositionMs + clip.startOffsetMs()
                } else {
                    currentPositionMs
                }
        )
    } else {
        this
    }
}
