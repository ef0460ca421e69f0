package com.naver.zentemex.player

internal class StateChangedDispatcher(private val state: ZenteMex.State) {

    fun dispatchStateChanged(listener: EventListener) {
        // Reports the captured state, not the player's state at call time.
        listener.onStateChanged(state)
    }
}
