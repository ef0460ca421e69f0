package com.naver.zentemex.ui.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.R
import java.util.Locale

class DoubleTapEffectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private val targetEffectView: View
    private val descriptionView: TextView
    val backgroundView: ImageView

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.wd).let {
            // A missing attribute defaults to LEFT. Any value other than LEFT or RIGHT makes
            // valueOf throw. Locale.US keeps upper-casing independent of the device locale.
            val layoutId = Direction.valueOf(
                (it.getString(R.styleable.wd_xd) ?: "LEFT").toUpperCase(Locale.US)
            )
                .getEffectViewId()
            it.recycle()
            // Inflating with this view as the root returns the root itself, so targetEffectView is
            // this view. Its visibility therefore shows or hides the whole effect.
            targetEffectView = LayoutInflater.from(context).inflate(layoutId, this)
            descriptionView = targetEffectView.findViewById(R.id.m1)
            backgroundView = targetEffectView.findViewById(R.id.F0)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until a listener is set. hide() then skips the callback.
     */
    private var completeListener: OnDoubleTapCompleteListener? = null
    private var seekSeconds: Int = 0

    internal var seekOffsetSecond: Int = DEFAULT_SEEK_OFFSET_SECOND

    private var arrowViewIds = arrayOf<Int>(
        R.id.T1,
        R.id.h5,
        R.id.q6
    )

    private val backgroundFadeInAnimation by lazy {
        AlphaAnimation(0f, 1f)
            .apply {
                duration = BACKGROUND_FADE_DURATION_MS
                // fillAfter keeps the final alpha after the animation ends, so the background
                // stays visible until the fade-out.
                fillAfter = true
            }
    }
    private val backgroundFadeOutAnimation by lazy {
        AlphaAnimation(1f, 0f)
            .apply {
                duration = BACKGROUND_FADE_DURATION_MS
                fillAfter = true
            }
    }

    private val fadeRunnable = Runnable {
        backgroundView.startAnimation(backgroundFadeOutAnimation)
        descriptionView.startAnimation(backgroundFadeOutAnimation)
    }

    private fun clearEffectAnimations() {
        backgroundView.clearAnimation()
        descriptionView.clearAnimation()
        arrowViewIds.forEach { id ->
            targetEffectView.findViewById<ImageView>(id)
                .clearAnimation()
        }
    }

    private fun startEffectAnimation() {
        // Fade in the background and text only on the first tap. Later taps while the view is
        // visible would otherwise restart the fade from transparent.
        if (targetEffectView.visibility != VISIBLE) {
            targetEffectView.visibility = VISIBLE
            backgroundView.startAnimation(backgroundFadeInAnimation)
            descriptionView.startAnimation(backgroundFadeInAnimation)
        }
        // The 300 ms fade-out starts at 1000 ms, so it ends at the 1300 ms hide.
        handler.postDelayed(fadeRunnable, 1000)

        // Each arrow starts one step later than the previous one
        arrowViewIds.withIndex().forEach { (index, id) ->
            val arrowView: ImageView = targetEffectView.findViewById(id)
            arrowView.visibility = VISIBLE
            val fadeAnimation = ArrowFadeAnimation().apply {
                // Stagger the arrows so each one starts after the previous one's fade, giving a
                // left-to-right or right-to-left sweep.
                startOffset = duration * index
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) = Unit

                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        // Each arrow hides itself once its own fade set finishes.
                        arrowView.visibility = INVISIBLE
                    }
                })
            }
            arrowView.startAnimation(fadeAnimation)
        }
    }

    private fun setSeekTime(value: Int) {
        seekSeconds = value
        descriptionView.text = String.format(resources.getString(R.string.h0), seekSeconds)
    }

    fun show() {
        // Drop the pending fade and hide so that repeated taps extend the effect instead of ending
        // it early.
        handler.removeCallbacksAndMessages(null)
        clearEffectAnimations()
        startEffectAnimation()
        // The seek time adds up across taps made before hide() runs: 10, then 20, then 30 seconds.
        // hide() resets it to 0.
        setSeekTime(seekSeconds + seekOffsetSecond)
        handler.postDelayed({ hide() }, EFFECT_DURATION_MS)
    }

    fun hide() {
        setSeekTime(0)
        clearEffectAnimations()
        targetEffectView.visibility = INVISIBLE
        // The listener fires on every hide, including detach and loss of window focus, not only
        // after a timed finish.
        completeListener?.onComplete()
    }

    override fun onDetachedFromWindow() {
        hide()
        // Clear the queue after hide() so that no pending fade or hide runs on a detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (!hasWindowFocus) {
            hide()
            handler.removeCallbacksAndMessages(null)
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun setBackgroundDrawable(res: Int) {
        backgroundView.setImageDrawable(ContextCompat.getDrawable(context, res))
    }

    fun setOnDoubleTapEffectCompleteListener(callback: () -> Unit) {
        this.completeListener = OnDoubleTapCompleteListener(callback)
    }

    enum class Direction {
        LEFT {
            override fun getEffectViewId(): Int {
                return R.layout.n0
            }
        },
        RIGHT {
            override fun getEffectViewId(): Int {
                return R.layout.o0
            }
        };

        @LayoutRes
        abstract fun getEffectViewId(): Int
    }

    fun interface OnDoubleTapCompleteListener {
        fun onComplete()
    }

    companion object {
        const val DEFAULT_SEEK_OFFSET_SECOND = 10
        const val EFFECT_DURATION_MS = 1300L
        const val ARROW_FADE_DURATION_MS = 150L
        const val BACKGROUND_FADE_DURATION_MS = 300L
    }

    inner class ArrowFadeAnimation : AnimationSet(true) {
        init {

            AlphaAnimation(0F, 1F)
                .apply {
                    duration = ARROW_FADE_DURATION_MS
                    fillAfter = true
                    addAnimation(this)
                }
            AlphaAnimation(1F, 0F)
                .apply {
                    duration = ARROW_FADE_DURATION_MS
                    fillAfter = true
                    // Hold each arrow before it fades out. With three arrows this is 1300 / 3 =
                    // 433 ms, and integer division drops the remainder.
                    startOffset = EFFECT_DURATION_MS / arrowViewIds.size
                    addAnimation(this)
                }
        }
    }

}
