package com.naver.zentemex.player

import android.os.Bundle

import com.google.android.exoplayer2.audio.AudioProcessor

/**
 * Audio processor that can also report its mode, gain and loudness to a listener.
 */
interface AudioNormalizer : AudioProcessor {

    var listener: Listener?

    enum class Mode {
        DEFAULT,
        CLIENT,
        DATA,
        TRANSPARENT,
        NONE
    }

    interface Listener {
        /**
         * Every callback has an empty default body, so a listener overrides only the ones it
         * needs.
         */
        fun onModeChanged(mode: Mode, targetLoudness: Float) {}

        fun onGainChanged(gain: Float, targetGain: Float, loudness: Float) {}

        fun onTimeChanged(timeMs: Long, loudness: Float) {}
    }

    /**
     * Metadata may be null; mode defaults to DEFAULT and extras to null.
     */
    fun setup(metadata: ByteArray?, targetLoudness: Float, mode: Mode = Mode.DEFAULT, extras: Bundle? = null)

    fun release() {}

    companion object {
        /**
         * Target loudness used when none is given, as a float.
         */
        const val defaultTargetLoudness = -16f

        const val extraDebug = "AudioNormalizer.EXTRA_DEBUG"
    }
}
