package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.listener.UiEventListener

class DoubleTapEffectLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), ZenteMexUi, UiEventListener {

    private val handler = Handler(Looper.getMainLooper())

    private val backgroundViewLazy = lazy {
        findViewById<View>(R.id.backgroundView)
    }
    private val descriptionViewLazy = lazy {
        findViewById<TextView>(R.id.descriptionView)
    }
    private val arrowViewsLazy = lazy {
        arrayOf(
            findViewById<View>(R.id.firstArrow),
            findViewById<View>(R.id.secondArrow),
            findViewById<View>(R.id.thirdArrow)
        )
    }
    private val backgroundFadeInAnimationLazy = lazy {
        AlphaAnimation(0.0f, 1.0f).apply {
            duration = BACKGROUND_FADE_DURATION_MS
            fillAfter = true
        }
    }
    private val backgroundFadeOutAnimationLazy = lazy {
        AlphaAnimation(1.0f, 0.0f).apply {
            duration = BACKGROUND_FADE_DURATION_MS
            fillAfter = true
        }
    }
    private var uiContext: PrismUiContext? = null
    private var seekTime: Int = 0

    private val hideRunnable = Runnable {
        backgroundView?.startAnimation(backgroundFadeOutAnimation)
        descriptionView?.startAnimation(backgroundFadeOutAnimation)
    }

    private val backgroundView: View? by backgroundViewLazy

    private val descriptionView: TextView? by descriptionViewLazy

    private val arrowViews: Array<View> by arrowViewsLazy

    private val backgroundFadeInAnimation: AlphaAnimation by backgroundFadeInAnimationLazy

    private val backgroundFadeOutAnimation: AlphaAnimation by backgroundFadeOutAnimationLazy

    private val doubleTapAction: DoubleTapAction

    init {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.DoubleTapEffectLayout)
        // The enum attribute is an ordinal into DoubleTapAction.values(), defaulting to the first
        // entry; an out-of-range value throws here.
        doubleTapAction = DoubleTapAction.values()[array.getInt(R.styleable.DoubleTapEffectLayout_doubleTapAction, 0)]
        array.recycle()

    }

    private fun setSeekTime(value: Int) {
        seekTime = value
        descriptionView?.setTextIfChanged(seekTime.toString())
    }


    private fun clearAnimations() {
        backgroundView?.clearAnimation()
        descriptionView?.clearAnimation()
    }


    inner class ArrowFadeAnimation : AnimationSet(true) {
        init {
            addAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                duration = ARROW_FADE_DURATION_MS
                fillAfter = true
            })
            addAnimation(AlphaAnimation(1.0f, 0.0f).apply {
                duration = ARROW_FADE_DURATION_MS
                fillAfter = true
                // The fade-out starts after one fade slot per arrow, so with three arrows at 100
                // ms it begins at 300 ms.
                startOffset = arrowViews.size * ARROW_FADE_DURATION_MS
            })
        }
    }

    private fun startArrowAnimations() {
        arrowViews.forEachIndexed { index, view ->
            val animationSet = ArrowFadeAnimation()
            // Each arrow starts one set-duration later than the previous one, which gives the
            // staggered sweep across the arrows.
            animationSet.startOffset =
                animationSet.duration * index
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The arrow is hidden when its set ends, so a later tap replays it from the
                    // start.
                    view.visibility = INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            view.visibility = VISIBLE
            view.startAnimation(animationSet)
        }
    }

    private fun showEffect() {
        // Background and description fade in only on the first tap; later taps keep them visible
        // and only restart the hide timer and the arrows.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            backgroundView?.startAnimation(backgroundFadeInAnimation)
            descriptionView?.startAnimation(backgroundFadeInAnimation)
        }
        handler.postDelayed(hideRunnable, 600)

        startArrowAnimations()
    }

    override fun onSeekProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
        finished: Boolean
    ) {
        super.onSeekProgressChanged(seekBar, progress, fromUser, finished)
    }

    override fun onDoubleTapSeek(doubleTapAction: DoubleTapAction, horizontalOffset: Float, seekTimeSecond: Int) {
        // Each layout reacts only to the direction it was configured with, so one layout per side
        // can share the same events.
        if (this.doubleTapAction != doubleTapAction) {
            return
        }
        // Removes the pending fade-out and stop from the previous tap, so rapid taps keep
        // extending the effect.
        handler.removeCallbacksAndMessages(null)
        clearAnimations()

        showEffect()
        setSeekTime(seekTime + seekTimeSecond)
        // Background darkens with the number of accumulated taps, capped at 0.3
        backgroundView?.alpha = (seekTime / seekTimeSecond / 20.0f).coerceAtMost(0.3f)
        // Ends the effect 900 ms after the last tap, after the 600 ms fade-out has been started.
        handler.postDelayed({
            stopDoubleTap()
        }, HIDE_DELAY_MS)
    }

    fun stopDoubleTap() {
        // Only the visible state resets, so repeated calls do not send onControlsHidden more than
        // once.
        if (this.visibility == View.VISIBLE) {
            setSeekTime(0)
            clearAnimations()
            visibility = INVISIBLE
            uiContext?.dispatchEvent {
                onControlsHidden()
            }
        }
    }


    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Playback finishing or muting cancels any effect in progress.
        uiContext.playerState.subscribe {
            if (it == ZenteMex.State.FINISHED) {
                stopDoubleTap()
            }
        }
        uiContext.muted.subscribe {
            if (it) {
                stopDoubleTap()
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }


    companion object {
        private const val HIDE_DELAY_MS = 900L

        private const val ARROW_FADE_DURATION_MS = 100L

        private const val BACKGROUND_FADE_DURATION_MS = 300L
    }

    override fun onDetachedFromWindow() {
        stopDoubleTap()
        // Clears callbacks left after stopDoubleTap so no fade or stop runs once the view is
        // detached.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Losing focus ends the effect at once instead of waiting for the pending timers.
        if (!hasWindowFocus) {
            stopDoubleTap()
            handler.removeCallbacksAndMessages(null)
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }
}
