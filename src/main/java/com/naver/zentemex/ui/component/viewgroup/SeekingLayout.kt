package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.listener.UiEventListener

open class SeekingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ZenteMexUi, UiEventListener {

    enum class AnimationType {
        SCALE,
        FADE
    }

    companion object {
        private const val DEFAULT_ANIMATE_DURATION_MS = 150L
    }

    private var uiContext: PrismUiContext? = null

    var animateDurationMs = DEFAULT_ANIMATE_DURATION_MS

    var animationType = AnimationType.SCALE

    var horizontalMargin = 0F

    private var useBottomMargin = false

    var portraitBottomMargin = 0

    var landscapeBottomMargin = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SeekingLayout).apply {
            animateDurationMs =
                getInt(R.styleable.SeekingLayout_animateDurationMs, DEFAULT_ANIMATE_DURATION_MS.toInt()).toLong()
            animationType = if (hasValue(R.styleable.SeekingLayout_animationType)) {
                // The attribute's integer is used as an index into AnimationType, so it must
                // follow the declaration order (0 = SCALE, 1 = FADE).
                AnimationType.values()[getInt(R.styleable.SeekingLayout_animationType, 0)]
            } else {
                animationType
            }
            horizontalMargin = getDimension(R.styleable.SeekingLayout_horizontalMargin, 0F)
            useBottomMargin = getBoolean(R.styleable.SeekingLayout_useBottomMargin, useBottomMargin)
            portraitBottomMargin =
                getDimensionPixelSize(R.styleable.SeekingLayout_portraitBottomMargin, portraitBottomMargin)
            landscapeBottomMargin =
                getDimensionPixelSize(R.styleable.SeekingLayout_landscapeBottomMargin, landscapeBottomMargin)
        }.recycle()
        // Hidden until a seek progress change shows it.
        visibility = View.GONE
    }

    private fun applyBottomMargin(orientation: Int) {
        val layoutParams = layoutParams
        var bottomMargin = 0
        if (useBottomMargin) {
            val portraitBottomMargin = portraitBottomMargin
            val landscapeBottomMargin = landscapeBottomMargin
            // Per-orientation margins are used only when both are non-zero; if either is zero, the
            // value of currentIndex is used instead.
            if (portraitBottomMargin == 0 || landscapeBottomMargin == 0) {
                // Without per-orientation margins, fall back to the value held by the ui context.
                uiContext?.currentIndex?.value?.run {
                    bottomMargin = this
                }
            } else {
                bottomMargin = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitBottomMargin
                } else {
                    landscapeBottomMargin
                }
            }
        }

        // Only these four layout param types get the margin; any other type is passed back
        // unchanged.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> layoutParams.bottomMargin = bottomMargin
            is RelativeLayout.LayoutParams -> layoutParams.bottomMargin = bottomMargin
            is FrameLayout.LayoutParams -> layoutParams.bottomMargin = bottomMargin
            is ConstraintLayout.LayoutParams -> layoutParams.bottomMargin = bottomMargin
        }
        // Reassigning the params requests a new layout so the margin change shows.
        setLayoutParams(layoutParams)

    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        val orientation = resources.configuration.orientation
        applyBottomMargin(orientation)
        uiContext.playerState.subscribe {
            hideIfNeeded()
        }
        uiContext.controlsVisible.subscribe {
            hideIfNeeded()
        }
        uiContext.streamType.subscribe {
            hideIfNeeded()
        }
        uiContext.forceVisible.subscribe {
            hideIfNeeded()
        }
        // The fallback margin comes from currentIndex, so it is applied again whenever that
        // changes.
        uiContext.currentIndex.subscribe {
            applyBottomMargin(resources.configuration.orientation)
        }
        // Enabled only when the first sprite has URLs or live thumbnails exist; a disabled layout
        // is never shown by seeking.
        uiContext.sprites.combineSubscribe(uiContext.liveThumbnails) { (sprites, liveThumbnails) ->
            isEnabled =
                if (sprites.isNotEmpty() && sprites[0].urls.isNotEmpty()) {
                    true
                } else {
                    liveThumbnails.isNotEmpty()
                }
        }
    }

    /**
     * Hides and drops the context, so later hideIfNeeded calls do nothing and animations then
     * always run when the duration is positive.
     */
    override fun onDetach(uiContext: PrismUiContext) {
        this.visibility = View.GONE
        this.uiContext = null
    }

    /**
     * Hides at once, with no animation, during ads, while controls are visible, after playback
     * finished, or when forceVisible is set. It never shows the view.
     */
    private fun hideIfNeeded() {
        uiContext?.let { uiContext ->
            if (uiContext.streamType.value == StreamType.AD ||
                uiContext.controlsVisible.value ||
                uiContext.playerState.value == ZenteMex.State.FINISHED ||
                uiContext.forceVisible.value
            ) {
                visibility = View.GONE
            }
        }
    }

    private fun animateVisibility(endState: Int, duration: Long) {
        // The old listener is removed before cancelling, so a cancelled hide cannot set GONE after
        // a new show has started.
        animation?.run {
            setAnimationListener(null)
            cancel()
        }
        clearAnimation()
        // Animates only for a positive duration and when the context is absent or reports
        // isWorkaroundApplied as anything but false; otherwise visibility is set at once.
        if (duration > 0 && uiContext?.workaroundApplied != false) {
            val animation = if (endState == View.VISIBLE) {
                // Must be visible before a show animation starts, or nothing is drawn while it
                // runs.
                this.visibility = endState
                when (animationType) {
                    AnimationType.SCALE -> {
                        // Pivots at the horizontal centre in absolute pixels and at the bottom
                        // edge, so it grows upward from the thumb side.
                        ScaleAnimation(
                            0f, 1f, 0f, 1f,
                            Animation.ABSOLUTE, x + width / 2,
                            Animation.RELATIVE_TO_SELF, 1f
                        )
                    }
                    AnimationType.FADE -> {
                        AlphaAnimation(0f, 1f)
                    }
                }
            } else {
                when (animationType) {
                    AnimationType.SCALE -> {
                        ScaleAnimation(
                            1f, 0f, 1f, 0f,
                            Animation.ABSOLUTE, x + width / 2,
                            Animation.RELATIVE_TO_SELF, 1f
                        )
                    }
                    AnimationType.FADE -> {
                        AlphaAnimation(1f, 0f)
                    }
                }
            }
            animation.duration = duration

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Hiding changes visibility only when the animation ends, so the shrink or
                    // fade stays on screen.
                    if (endState != View.VISIBLE) {
                        this@SeekingLayout.visibility = endState
                    }
                }
            })

            startAnimation(animation)
        } else {
            this.visibility = endState
        }
    }

    override fun onSeekProgressChanged(
        seekBar: SeekBar,
        position: Int,
        fromUser: Boolean,
        isInitial: Boolean
    ) {
        // Thumb centre in the parent's coordinates: thumb bounds are relative to the seek bar, so
        // seekBar.left is added. E.g. bounds 40..60 with left 100 gives x = 60 - 10 + 100 = 150.
        val x =
            seekBar.thumb.bounds.right - seekBar.thumb.bounds.width() / 2 + seekBar.left
        // Centres this view over the thumb, then clamps it between horizontalMargin and parent
        // width minus own width minus horizontalMargin. E.g. parent 1000, width 200, margin 16, x
        // 950: 850 is clamped to 784.
        setX(
            Math.min(
                Math.max(horizontalMargin, x.coerceAtMost(seekBar.right).toFloat() - width / 2f),
                (parent as ViewGroup).width - width - horizontalMargin
            )
        )

        // The initial progress event only moves the view and never shows it.
        if (!isInitial && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onDrawingSeekProgress(
        drawingSeekBar: DrawingSeekProgressBar,
        position: Int,
        isInitial: Boolean
    ) {
        val x = drawingSeekBar.thumbCenterX
        setX(
            Math.min(
                Math.max(horizontalMargin, x - width / 2f),
                (parent as ViewGroup).width - width - horizontalMargin
            )
        )

        if (!isInitial && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onControlsShown() {
        // Animates the hide only when the layout is enabled and visible; in any other state it is
        // made GONE at once.
        if (isEnabled && visibility == View.VISIBLE) {
            animateVisibility(View.GONE, animateDurationMs)
        } else {
            visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        applyBottomMargin(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

}
