package com.naver.zentemex.player

import com.naver.zentemex.live.LiveStatus

internal class LiveStatusChangedDispatcher(
    private val previous: LiveStatus,
    private val current: LiveStatus,
) {

    fun dispatchLiveStatusChanged(listener: EventListener) {
        // Passes both states in order, previous first, so listeners can compare the transition.
        listener.onLiveStatusChanged(previous, current)
    }
}
