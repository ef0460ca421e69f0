package com.naver.zentemex.player

/**
 * Transition effect that changes nothing on the player; only its duration matters.
 */
class NoEffect @JvmOverloads constructor(private val duration: Long = 0) :
    Transition.Effect {

    override fun getDuration(): Long {
        return duration
    }

    override fun toString(): String {
        return "NoEffect {${getDuration()}}"
    }

    override fun apply(player: Player, factor: Float) {
    }
}
