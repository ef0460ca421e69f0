package com.naver.vapp.base.widget.audio

import android.graphics.drawable.AnimationDrawable

/**
 * Copies every frame of the given animation and calls onAnimationFinish when the last frame would
 * be shown.
 */
class CommunicatableAnimationDrawable(
    aniDrawable: AnimationDrawable,
    private val onAnimationFinish: () -> Unit
) : AnimationDrawable() {

    private val animationDrawable: AnimationDrawable = aniDrawable

    init {
        val count = animationDrawable.numberOfFrames
        for (i in 0 until count) {
            addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i))
        }
    }

    // android-all's AnimationDrawable holds a hidden getTotalDuration(); this getter keeps its own JVM name
    val totalDuration: Long
        @JvmName("getCopiedFramesDuration") get() {
            var total = 0L
            for (i in 0 until animationDrawable.numberOfFrames) {
                // Adds this drawable's copied frame durations, e.g. 3 frames of 100 ms give 300.
                total += getDuration(i).toLong()
            }
            return total
        }

    override fun selectDrawable(idx: Int): Boolean {
        if (idx != 0) {
            // Reaching the final frame stops the animation and reports finish; that last frame is
            // never drawn. Index 0 always passes through so the first frame can show.
            if (idx == this.numberOfFrames - 1) {
                onAnimationFinish.invoke()
                stop()
                return false
            }
        }

        return super.selectDrawable(idx)
    }
}
