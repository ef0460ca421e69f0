package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.utils.dpToPx

open class CircleProgressImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ZenteMexUi {

    companion object {
        private const val startAngle = 270.0f
        private const val defaultStrokeWidth = 3.0f
    }

    private var uiContext: PrismUiContext? = null
    private var animation: CircleProgressAnimation? = null
    private var sweepAngle = 0.0f
    private var activeColor: Int = 0
    private var defaultColor: Int = ContextCompat.getColor(context, R.color.circle_progress_default)

    private val paint = Paint()
    private var arcBounds = RectF()

    var progressDurationMs = 3000L

    var strokeWidth = resources.displayMetrics.dpToPx(defaultStrokeWidth)

    init {
        activeColor = defaultColor

        updatePaint()

        context.obtainStyledAttributes(
                R.styleable.CircleProgressImageView
        ).also {
            // TypedArray.getInt works on Int, so the Long default is narrowed and widened back;
            // values above Int.MAX_VALUE cannot be configured here.
            progressDurationMs = it.getInt(R.styleable.CircleProgressImageView_progressDurationMs, progressDurationMs.toInt()).toLong()
            defaultColor = it.getColor(R.styleable.CircleProgressImageView_progressColor, defaultColor)
            strokeWidth = it.getDimensionPixelSize(R.styleable.CircleProgressImageView_progressStrokeWidth, strokeWidth)
        }.recycle()

        isClickable = true
    }

    private fun updatePaint() {
        // Resetting the sweep means every restart begins from an empty arc, since
        // CircleProgressAnimation reads sweepAngle as its start angle.
        sweepAngle = 0.0f
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = activeColor
        if (layoutParams != null) {
            // Inset by half the stroke so the stroked arc stays inside the view; e.g. a 30px
            // layout with a 3px stroke gives bounds from 1.5 to 28.5. Bounds keep their previous
            // value while layoutParams is null.
            arcBounds = RectF(
                    strokeWidth / 2.0f,
                    strokeWidth / 2.0f,
                    layoutParams.width.toFloat() - strokeWidth / 2.0f,
                    layoutParams.height.toFloat() - strokeWidth / 2.0f
            )
        }
    }

    private fun startProgressAnimation() {
        // The condition passes only when the view is enabled and VISIBLE.
        if (isEnabled && visibility == View.VISIBLE) {
            updatePaint()

            CircleProgressAnimation(this).also {
                animation ->
                animation.duration = progressDurationMs
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        // isEnabled is false after onDetach, so an animation finishing after
                        // detachment does not advance to the next video.
                        if (animation != null && isEnabled) {
                            // replaying acts as a one-shot guard shared with performClick, so
                            // auto-advance and a tap cannot both dispatch onNextButtonClick.
                            if (uiContext?.replaying?.value != true) {
                                uiContext?.replaying?.value = true
                                uiContext?.dispatchEvent {
                                    onNextButtonClick(false, NextButtonType.NONE)
                                }
                            }
                        }
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                this.animation = animation
                this.startAnimation(animation)
            }
        }
    }

    private fun cancelProgressAnimation() {
        updatePaint()
        // The listener is removed before cancel so a cancelled animation's end callback is dropped
        // with it.
        animation?.setAnimationListener(null)
        animation?.cancel()
        animation = null
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        isEnabled = true
        uiContext.playerState.subscribe { state ->
            // cancel animation
            if (state != ZenteMex.State.FINISHED) {
                cancelProgressAnimation()

            }
        }
        uiContext.finishBehavior.subscribe { finishBehavior ->
            when (finishBehavior) {
                VideoFinishBehavior.REPLAY_VIEW -> cancelProgressAnimation()
                VideoFinishBehavior.NEXT_VIDEO -> startProgressAnimation()
                else -> { /* do nothing */ }
            }
        }
        uiContext.nextVideo.subscribe { nvideo ->
            activeColor = if (nvideo.isOutStreamAd) {
                ContextCompat.getColor(context, R.color.circle_progress_ad)
            } else {
                defaultColor
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        cancelProgressAnimation()
        isEnabled = false
        this.uiContext = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelProgressAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // startAngle 270 begins the arc at the top of the circle, sweeping clockwise.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            startProgressAnimation()
        } else if (!hasWindowFocus) {
            cancelProgressAnimation()
        }
    }

    override fun performClick(): Boolean {
        uiContext?.apply {
            // A second tap while already replaying skips the dispatch but still runs the base
            // click handling.
            if (replaying.value == true) return super.performClick()
            replaying.value = true
            dispatchEvent {
                onNextButtonClick(true, NextButtonType.NEXT_VIDEO)
            }
        }
        return super.performClick()
    }

    /**
     * Sweeps the arc from the current angle up to a full circle.
     */
    class CircleProgressAnimation(private val imageView: CircleProgressImageView) :
            Animation() {
        /**
         * Captured at construction, after updatePaint has reset sweepAngle to 0, so the sweep
         * normally runs 0 to 360 over progressDurationMs; e.g. halfway through 3000 ms the angle
         * is 180.
         */
        private val fromAngle: Float = imageView.sweepAngle
        private val toAngle: Float = 360.0f

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            val angle = fromAngle + (toAngle - fromAngle) * interpolatedTime
            imageView.sweepAngle = angle
            // The new angle is only picked up by onDraw; requestLayout is what triggers the redraw
            // each frame.
            imageView.requestLayout()
        }
    }
}
