package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException

/**
 * Carries the new state together with a non-null error; every state change must supply an
 * exception here.
 */
class ConcatenatedAnalyticsOnPlayerStateChanged1(
    private val state: ZenteMex.State,
    private val error: ZenteMexException
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onPlayerStateChanged(
            snapshot,
            state,
            error
        )
}
