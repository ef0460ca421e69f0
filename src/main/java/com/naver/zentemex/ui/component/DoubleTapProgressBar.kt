package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.dpToPx

internal class DoubleTapProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {
    private var uiContext: PrismUiContext? = null

    private var duration: Long = 0L
    private var position: Long = 0L
    private var bufferedPosition: Long = 0L
    @ColorInt
    private var playedColor = ContextCompat.getColor(context, StreamType.CONTENT.primaryColor)

    private val horizontalMargin by lazy {
        resources.displayMetrics.dpToPx(15f)
    }

    private val boundsRect: Rect = Rect()
    private val trackRect: Rect = Rect()
    private val bufferedRect: Rect = Rect()
    private val playedRect: Rect = Rect()
    private val playedPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0x00DE7B
    }
    private val bufferedPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0x33FFFFFF
    }
    private val unplayedPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0x33FFFFFF
    }
    private val clearPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0x00000000
    }

    private var cornerRadius = resources.displayMetrics.dpToPx(cornerRadiusDp).toFloat()
    private var barHeight = resources.displayMetrics.dpToPx(barHeightDp)

    companion object {
        private const val cornerRadiusDp = 1.5f
        private const val barHeightDp = 3.0f
    }

    init {
        // Every touch is consumed, so taps on the bar never reach the views behind it.
        setOnTouchListener { _, _ -> true }
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.DrawingSeekProgressBar
        )
        // The attribute colour is only kept here. It reaches playedPaint through the streamType
        // subscription, and only for CONTENT streams.
        playedColor = attributes.getColor(R.styleable.DrawingSeekProgressBar_playedColor, playedColor)
        setBufferedColor(attributes.getColor(R.styleable.DrawingSeekProgressBar_bufferedColor, bufferedPaint.color))
        setUnplayedColor(attributes.getColor(R.styleable.DrawingSeekProgressBar_unplayedColor, unplayedPaint.color))

        barHeight = attributes.getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_barHeight, barHeight)
        cornerRadius = attributes.getDimension(R.styleable.DrawingSeekProgressBar_barCornerRadius, cornerRadius)

        attributes.recycle()
    }

    private fun drawTrack(canvas: Canvas) {
        val barHeight = trackRect.height()
        val barTop = trackRect.centerY() - barHeight / 2
        val barBottom = barHeight + barTop
        val controlBoxRect = RectF(
            trackRect.left.toFloat(),
            barTop.toFloat(),
            trackRect.right.toFloat(),
            barBottom.toFloat()
        )

        // Draw order matters: the unplayed track first, then the clear area, then buffered, then
        // played on top. Reordering would let a lower layer cover the played segment.
        val path = Path()
        path.apply {
            addRoundRect(
                controlBoxRect, cornerRadius, cornerRadius, Path.Direction.CW
            )
            canvas.drawPath(this, unplayedPaint)
        }
        // With no positive duration, only the unplayed track is drawn.
        if (duration <= 0L) {
            return
        }
        bufferedRect.run {
            val start = left
            val end = right
            // clear part
            val clearX = trackRect.left.coerceAtLeast(end)
                .coerceAtLeast(playedRect.right)
            if (clearX < trackRect.right) {
                val clearStart = clearX.toFloat().coerceAtLeast(0f)
                canvas.drawRect(
                    clearStart, barTop.toFloat(), trackRect.right.toFloat(), barBottom.toFloat(), clearPaint
                )
            }

            // buffered part
            val bufferedStartX = start.coerceAtLeast(playedRect.right)
            if (end > bufferedStartX) {
                // The left edge is pulled back by cornerRadius so its rounded corner sits under
                // the played segment drawn afterwards, and the join looks square.
                val bufferedRect = RectF(
                    (bufferedStartX - cornerRadius).coerceAtLeast(0f), barTop.toFloat(), end.toFloat(), barBottom.toFloat()
                )
                val bufferedPath = Path()
                bufferedPath.apply {
                    addRoundRect(
                        bufferedRect, cornerRadius, cornerRadius, Path.Direction.CW
                    )
                    canvas.drawPath(this, bufferedPaint)
                }
            }
        }

        // played part
        if (playedRect.width() > 0) {
            val playedRectF = RectF(
                playedRect.left.toFloat(), barTop.toFloat(), playedRect.right.toFloat(), barBottom.toFloat()
            )
            val playedPath = Path()
            playedPath.apply {
                addRoundRect(
                    playedRectF, cornerRadius, cornerRadius, Path.Direction.CW
                )
                canvas.drawPath(this, playedPaint)
            }
        }
    }

    private fun updateProgressRects() {
        bufferedRect.set(trackRect)
        playedRect.set(trackRect)

        // A zero or negative duration collapses both segments to zero width instead of dividing by
        // it.
        if (duration > 0) {
            // The math runs in Long because the positions are Long, so large millisecond values do
            // not overflow Int. For example, a width of 1000 px with position 30000 and duration
            // 120000 gives 250 px. The clamp keeps a buffered or played value past the duration
            // inside the track.
            var bufferedWidth = (trackRect.width() * (bufferedPosition) / duration).toInt()
            bufferedRect.right = (bufferedRect.left + bufferedWidth).coerceAtMost(trackRect.right)
            var playedWidth = (trackRect.width() * (position) / duration).toInt()
            playedRect.right = (playedRect.left + playedWidth).coerceAtMost(trackRect.right)
        } else {
            bufferedRect.right = bufferedRect.left
            playedRect.right = playedRect.left
        }
        invalidate()
    }

    private fun setPlayedColor(@ColorInt playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setBufferedColor(@ColorInt bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setUnplayedColor(@ColorInt unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    // region::ZenteMexUi
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        applyOrientation(resources.configuration.orientation)
        uiContext.streamType.subscribe {
            updateVisibility()
            setPlayedColor(when (it) {
                StreamType.CONTENT -> playedColor
                else -> ContextCompat.getColor(context, it.primaryColor)
            })
            updateProgressRects()
        }
        uiContext.playerState.subscribe {
            updateVisibility()
        }
        uiContext.volume.subscribe {
            // A volume of 1 or more forces the landscape layout, whatever the real orientation is.
            val orientation = if (it >= 1f) {
                Configuration.ORIENTATION_LANDSCAPE
            } else {
                resources.configuration.orientation
            }
            applyOrientation(orientation)
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }
    // endregion::ZenteMexUi

    // region::UiEventListener
    override fun onDoubleTapSeek(
        doubleTapAction: DoubleTapAction,
        horizontalOffset: Float,
        seekTimeSecond: Int
    ) {
        // The duration and positions are read from the player at the moment of the tap. A null
        // uiContext or player leaves the last values in place, but the bar is still shown.
        uiContext?.player?.run {
            setDuration(duration)
            setBufferedPosition(bufferedPosition)
            setPosition(currentPosition)
        }
        visibility = View.VISIBLE
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, horizontalOffset: Float) {
        uiContext?.player?.run {
            setDuration(duration)
            setBufferedPosition(bufferedPosition)
            setPosition(currentPosition)
        }
        visibility = View.VISIBLE
    }
    // endregion::UiEventListener

    private fun setDuration(value: Long) {
        // Unchanged values return early, so no rects are recomputed and no extra invalidate
        // happens.
        if (duration == value) {
            return
        }
        duration = value
        updateProgressRects()
    }

    private fun setBufferedPosition(value: Long) {
        if (bufferedPosition == value) {
            return
        }
        bufferedPosition = value
        updateProgressRects()
    }

    private fun setPosition(value: Long) {
        if (position == value) {
            return
        }
        position = value
        updateProgressRects()
    }

    private fun updateVisibility() {
        // This only ever hides the bar. It becomes visible again only through the double-tap
        // callbacks.
        when {
            uiContext?.streamType?.value == StreamType.AD -> visibility = View.INVISIBLE
            uiContext?.playerState?.value == ZenteMex.State.FINISHED -> visibility = View.INVISIBLE
        }
    }

    // region::dimension
    private fun applyOrientation(orientation: Int?) {
        val originLayoutParams = layoutParams
        this.cornerRadius =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) resources.displayMetrics.dpToPx(cornerRadiusDp).toFloat() else 0f
        // This applies only in landscape. For example, a currentIndex value of 200 and a view
        // height of 10 give a bottom margin of 95.
        val gravityBottomMargin = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (uiContext?.currentIndex?.value ?: 0) / 2 - height / 2
        } else 0
        val gravityMargin = if (orientation == Configuration.ORIENTATION_LANDSCAPE) horizontalMargin else 0
        when (originLayoutParams) {
            is LinearLayout.LayoutParams -> {
                originLayoutParams.bottomMargin = gravityBottomMargin
                originLayoutParams.leftMargin = gravityMargin
                originLayoutParams.rightMargin = gravityMargin
            }
            is RelativeLayout.LayoutParams -> {
                originLayoutParams.bottomMargin = gravityBottomMargin
                originLayoutParams.leftMargin = gravityMargin
                originLayoutParams.rightMargin = gravityMargin
            }
            is FrameLayout.LayoutParams -> {
                originLayoutParams.bottomMargin = gravityBottomMargin
                originLayoutParams.leftMargin = gravityMargin
                originLayoutParams.rightMargin = gravityMargin
            }
            is ConstraintLayout.LayoutParams -> {
                originLayoutParams.bottomMargin = gravityBottomMargin
                originLayoutParams.leftMargin = gravityMargin
                originLayoutParams.rightMargin = gravityMargin
            }
        }
        // Assigning layoutParams again is what makes the changed margins take effect.
        layoutParams = originLayoutParams
        updateProgressRects()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig?.orientation)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawTrack(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The track is always barHeight tall and starts at the top, whatever height the view is
        // given.
        boundsRect.set(
            0, 0, right - left, barHeight
        )
        val barTop = 0
        val barBottom = barTop + barHeight
        trackRect.set(
            boundsRect.left, barTop, boundsRect.right, barBottom
        )
        updateProgressRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used directly whatever the measure mode, so a wrap_content view takes
        // all the space it is offered.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
