package com.naver.vapp.ui.playback.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class VLiveMultiViewLayoutSnapAnimatorListener(
    private val action: () -> Unit
) : AnimatorListenerAdapter() {

    var cancelled: Boolean = false

    override fun onAnimationCancel(animation: Animator?) {
        cancelled = true
    }

    /**
     * After a cancel, onAnimationEnd still runs; the flag keeps action from firing in that case.
     */
    override fun onAnimationEnd(animation: Animator?) {
        if (cancelled.not())
            action()
    }
}
