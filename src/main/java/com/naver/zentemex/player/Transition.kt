package com.naver.zentemex.player

import androidx.annotation.FloatRange

interface Transition {


    fun start(prevPlayer: Player, nextPlayer: Player, onTransitionEnd: ((Player, Player) -> Unit)? = null)
    fun stop()

    interface Effect {
        // Defaults to DURATION_MS, 500 ms.
        val duration: Long
            get() = DURATION_MS

        fun apply(player: Player, @FloatRange(from = 0.0, to = 1.0) factor: Float)
    }

    companion object {
        // 500ms
        const val DURATION_MS = 500L

        /**
         * Shared zero-duration NoEffect instance.
         */
        val noEffect get() = NO_EFFECT

        private val NO_EFFECT = NoEffect(0L)

        /**
         * A new effect of the default length, DURATION_MS, that leaves the player as it is.
         */
        fun defaultEffect(): Effect = NoEffect(DURATION_MS)
    }
}
