package com.naver.zentemex.player

/**
 * Transition effect that changes nothing on the player; only its duration matters.
 */
class NoEffect @JvmOverloads constructor(override val duration: Long = 0) :
    Transition.Effect {

    override fun toString(): String {
        return "NoEffect {$duration}"
    }

    override fun apply(player: Player, factor: Float) {
    }
}
