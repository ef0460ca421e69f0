package com.naver.zentemex.player

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class VolumeEffect(
        private var fromVolume: Float = UNSET_VOLUME,
        private var toVolume: Float = UNSET_VOLUME,
        override val duration: Long = 500L,
        private val interpolator: Interpolator = LinearInterpolator()
) : Transition.Effect {

    /**
     * factor is expected in 0..1; an unset target volume makes this effect do nothing.
     */
    override fun apply(player: Player, factor: Float) {
        if (toVolume == UNSET_VOLUME) return

        // An unset start volume is read from the player on the first apply and kept for later
        // frames, so a fade-out starts from the current volume.
        if (fromVolume == UNSET_VOLUME) fromVolume = player.volume
        player.volume = interpolate(interpolator.getInterpolation(factor), fromVolume, toVolume)
    }

    override fun toString(): String = "VolumeEffect {$duration, $fromVolume~$toVolume}"

    companion object {
        const val UNSET_VOLUME = -1f
    }

}
