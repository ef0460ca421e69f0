package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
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

/**
 * 원형 프로그레스를 그리고, 진행이 끝나면 다음영상 버튼 이벤트를 전달하는 이미지뷰
 */
open class PipCircleProgressImageView : AppCompatImageView, ZenteMexUi {
    companion object {
        private const val START_ANGLE_DEGREES: Float = 270.0f
        private const val DEFAULT_STROKE_WIDTH = 3.0f // 3dp
    }

    private var minSizePx = resources.displayMetrics.dpToPx(50f)
    private var maxSizePx = resources.displayMetrics.dpToPx(60f)
    private var progressAnimation: CircleProgressAnimation? = null
    private var inProgressDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.pip_in_progress)
    private var finishedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.pip_finished)
    private var defaultColor: Int = ContextCompat.getColor(context, R.color.pip_circle_progress_stroke)
    private var strokeColor: Int = defaultColor
    private val paint = Paint()
    private var arcBounds = RectF()
    private var sweepAngle = 0.0f
    private var prismUiContext: PrismUiContext? = null

    /**
     * Duration of one full sweep from the current angle to 360 degrees; only read when a new
     * animation is created, so a change takes effect on the next start.
     */
    var progressDurationMs = 3000L
    var strokeWidth = resources.displayMetrics.dpToPx(DEFAULT_STROKE_WIDTH).toFloat()

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * updateLayout runs before the attributes are read, so the paint takes the default stroke
     * width and color; the styled values apply on the next updateLayout call.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        updateLayout()
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PipCircleProgressImageView, defStyle, 0)

        minSizePx = attributes.getDimensionPixelSize(R.styleable.PipCircleProgressImageView_minSize, minSizePx)
        maxSizePx = attributes.getDimensionPixelSize(R.styleable.PipCircleProgressImageView_maxSize, maxSizePx)

        if (attributes.hasValue(R.styleable.PipCircleProgressImageView_inProgressDrawable)) {
            inProgressDrawable = attributes.getDrawable(R.styleable.PipCircleProgressImageView_inProgressDrawable)
        }
        if (attributes.hasValue(R.styleable.PipCircleProgressImageView_finishedDrawable)) {
            finishedDrawable = attributes.getDrawable(R.styleable.PipCircleProgressImageView_finishedDrawable)
        }

        // The attribute is read as an Int, so a value beyond Int range set in code is truncated
        // before it is used as the default.
        progressDurationMs = attributes.getInt(R.styleable.PipCircleProgressImageView_progressDurationMs, progressDurationMs.toInt()).toLong()
        defaultColor = attributes.getColor(R.styleable.PipCircleProgressImageView_strokeColor, defaultColor)
        strokeWidth = attributes.getDimension(R.styleable.PipCircleProgressImageView_strokeWidth, strokeWidth)
        attributes.recycle()

        this.isClickable = true
    }

    private fun updateLayout() {
        sweepAngle = 0.0f

        paint.let {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth
            it.color = strokeColor
        }

        if (layoutParams != null) {
            // A volume value of 1 or more picks the large size and the finished drawable; a
            // missing context or volume counts as 0, giving the small size and the in-progress
            // drawable.
            val size = if ((prismUiContext?.volume?.value ?: 0f) >= 1f) {
                maxSizePx
            } else {
                minSizePx
            }

            layoutParams.width = size
            layoutParams.height = size

            setImageDrawable(if ((prismUiContext?.volume?.value ?: 0f) >= 1f) finishedDrawable else inProgressDrawable)

            // Inset by half the stroke width so the stroke, which is centred on the arc path,
            // stays inside the view; for a 150px view with a 9px stroke the bounds are 4.5 to
            // 145.5.
            arcBounds = RectF(strokeWidth / 2.0f, strokeWidth / 2.0f, layoutParams.width - strokeWidth / 2.0f, layoutParams.height - strokeWidth / 2.0f)
        }
    }

    private fun startProgressAnimation() {
        // Starts only when the view is enabled and VISIBLE.
        if (!isEnabled || visibility != View.VISIBLE) {
            return
        }

        updateLayout()

        progressAnimation = CircleProgressAnimation(this).apply {
            duration = progressDurationMs
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The replaying flag keeps the timed end and a user click from both sending
                    // the next-video event; a cancelled or detached view sends nothing.
                    if (animation != null && this@PipCircleProgressImageView.isEnabled && prismUiContext?.replaying?.value != true) {
                        prismUiContext?.replaying?.value = true
                        prismUiContext?.dispatchEvent { onNextButtonClick(false, NextButtonType.NONE) }
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        this.startAnimation(progressAnimation)
    }

    private fun stopProgressAnimation() {
        updateLayout()
        // The listener is cleared before cancel, so a cancel that ends the animation does not reach
        // onAnimationEnd; the isEnabled and replaying checks there stop a late dispatch.
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
        progressAnimation = null
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.prismUiContext = uiContext
        this.isEnabled = true
        uiContext.playerState.subscribe { playerState ->
            if (playerState != ZenteMex.State.FINISHED) {
                stopProgressAnimation()
            }
        }
        uiContext.finishBehavior.subscribe { endBehavior ->
            when(endBehavior) {
                VideoFinishBehavior.REPLAY_VIEW -> {
                    stopProgressAnimation()
                }
                VideoFinishBehavior.NEXT_VIDEO -> {
                    startProgressAnimation()
                }
                else -> {}
            }
        }
        uiContext.nextVideo.subscribe {
            // The colour is stored but the paint picks it up only on the next updateLayout,
            // normally when the animation restarts or stops.
            strokeColor = if (it.isOutStreamAd) ContextCompat.getColor(context, R.color.pip_circle_progress_stroke_ad) else defaultColor
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        stopProgressAnimation()
        this.isEnabled = false
        this.prismUiContext = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopProgressAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, START_ANGLE_DEGREES, sweepAngle, false, paint)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            startProgressAnimation()
        } else if (!hasWindowFocus) {
            stopProgressAnimation()
        }
    }

    override fun performClick(): Boolean {
        if (prismUiContext != null) {
            val context = prismUiContext!!
            // When a next-video event has already been sent, the click is passed on without
            // sending another one.
            if (context.replaying.value == true) {
                return super.performClick()
            }
            context.replaying.value = true
            context.dispatchEvent { onNextButtonClick(true, NextButtonType.NEXT_VIDEO) }
        }
        return super.performClick()
    }

    inner class CircleProgressAnimation(private val circleProgressImageView: PipCircleProgressImageView) : Animation() {
        /**
         * Captured once at construction; updateLayout sets the sweep to 0 beforehand, so each run
         * sweeps the full 0 to 360 degrees.
         */
        private val startAngle: Float = circleProgressImageView.sweepAngle
        private val endAngle: Float = 360f

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // At interpolatedTime 0.5 with a start of 0, the sweep is 180 degrees, a half circle
            // drawn clockwise from the top (270 degrees).
            circleProgressImageView.sweepAngle = startAngle + (endAngle - startAngle) * interpolatedTime
            // requestLayout triggers the redraw that shows the new sweep angle.
            circleProgressImageView.requestLayout()
        }
    }
}
