package com.naver.vapp.ui.post.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

object CommentAnimationUtil {
    private const val START_DELAY_MS = 3_000L
    private const val DURATION_MS = 1_000L

    interface onFlickAnimationListener {
        fun onFlickStart()

        fun onFlickEnd()
    }

    /**
     * Animates the view's backgroundColor property through ArgbEvaluator so each channel is
     * blended separately instead of interpolating the packed int.
     */
    private fun createFlickerAnimator(
        view: View,
        originColorInt: Int,
        flickerColorInt: Int,
        startDelay: Long = 0L,
    ): ValueAnimator {
        return ObjectAnimator.ofInt(
            view,
            "backgroundColor",
            originColorInt,
            flickerColorInt
        ).apply {
            setEvaluator(ArgbEvaluator())
            this.startDelay = startDelay
        }
    }

    /**
     * With autoUnhighlight the view fades to the flicker color, holds it for 3 s, then fades back;
     * otherwise it stays highlighted until cancelled.
     */
    private fun startAnimation(
        view: View,
        originColorInt: Int,
        flickerColorInt: Int,
        autoUnhighlight: Boolean,
        listener: onFlickAnimationListener?
    ): AnimatorSet {
        val flickAnimationIn = createFlickerAnimator(view, originColorInt, flickerColorInt)
        val flickAnimationOut =
            createFlickerAnimator(view, flickerColorInt, originColorInt, START_DELAY_MS)

        val animator = AnimatorSet()
        if (autoUnhighlight) {
            animator.playSequentially(flickAnimationIn, flickAnimationOut)
        } else {
            animator.play(flickAnimationIn)
        }

        animator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            // The set duration overrides both child animators, so each fade lasts 1 s no matter
            // what they were built with.
            duration = DURATION_MS
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // nothing to do
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onFlickEnd()
                }

                // Cancelling restores the original color right away, so a highlight interrupted
                // midway never leaves a blended background behind.
                override fun onAnimationCancel(animation: Animator) {
                    view.setBackgroundColor(originColorInt)
                    listener?.onFlickEnd()
                }

                override fun onAnimationStart(animation: Animator) {
                    listener?.onFlickStart()
                }
            })
        }

        // Starting is deferred until the view is attached, so a row bound before it reaches the
        // window still flickers once it appears.
        if (ViewCompat.isAttachedToWindow(view)) {
            animator.start()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so a later re-attach never starts the
                    // same animator a second time.
                    view.removeOnAttachStateChangeListener(this)
                    animator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // nothing
                }
            })
        }
        // The set is returned so callers can cancel it, for example when the view is recycled.
        return animator
    }

    fun startFlickerAnimation(
        view: View,
        @ColorRes originalBackgroundColorRes: Int,
        @ColorRes flickerBackgroundColorRes: Int,
        autoUnhighlight: Boolean,
        listener: onFlickAnimationListener? = null
    ): AnimatorSet {
        return startAnimation(
            view,
            ContextCompat.getColor(view.context, originalBackgroundColorRes),
            ContextCompat.getColor(view.context, flickerBackgroundColorRes),
            autoUnhighlight,
            listener
        )
    }
}
