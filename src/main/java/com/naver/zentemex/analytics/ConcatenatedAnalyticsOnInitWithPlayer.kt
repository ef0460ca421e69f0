package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMex

/**
 * Holds the player reference, which is handed to every listener invoked; it keeps the player
 * reachable while this instance lives.
 */
class ConcatenatedAnalyticsOnInitWithPlayer(private val player: ZenteMex) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInit(snapshot, player)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
