package com.naver.zentemex.player

class ObserverAdapter(private val observer: (
    playerFocus: PlayerFocus,
    hasFocus: Boolean,
    zenteMex: ZenteMex
) -> Unit) : PlayerFocus.Observer {
    /**
     * Forwards focus changes to the wrapped lambda unchanged.
     */
    override fun onFocusChanged(playerFocus: PlayerFocus, hasFocus: Boolean, player: ZenteMex) {
        observer.invoke(playerFocus, hasFocus, player)
    }
}
