package com.naver.zentemex.player

interface PlayablePlayer : Player {

    /**
     * The error is reported and listeners notified before the state drops to IDLE.
     */
    fun handleError(throwable: Throwable) {
        reportError(throwable)
        playerEventListener?.invoke(PlayerEvent.Error(throwable))
        state = Player.State.IDLE
    }
}
