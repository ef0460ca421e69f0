package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.util.dpToPx
import kotlin.math.max
import kotlin.math.min

class AdSeekBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : View(context, attributes) {

    companion object {
        const val DEFAULT_BAR_HEIGHT_DP = 4f
    }

    private var position: Long = 0
    private var bufferedPosition: Long = 0
    private var duration: Long = 0
    private val seekBounds = Rect()
    private val progressBar = Rect()
    private val bufferedBar = Rect()
    private val scrubberBar = Rect()
    private val playedPaint = Paint()
    private val bufferedPaint = Paint()
    private val unplayedPaint = Paint()
    private val scrubberPaint = Paint()
    /**
     * barHeight and touchTargetHeight both start at 4dp, so by default the touch area is exactly
     * as tall as the drawn bar.
     */
    private val barHeight: Int
    private var touchTargetHeight = 0

    init {
        val (barHeight, touchTargetHeight) = resources.displayMetrics.let {
            val barHeight = it.dpToPx(DEFAULT_BAR_HEIGHT_DP)
            barHeight to barHeight
        }
        this.barHeight = barHeight
        this.touchTargetHeight = touchTargetHeight
        playedPaint.color = ContextCompat.getColor(context, R.color.gfp__ad__progressbar_played)
        scrubberPaint.color = ContextCompat.getColor(context, R.color.gfp__ad__progressbar_played)
        bufferedPaint.color =
            ContextCompat.getColor(context, R.color.gfp__ad__progressbar_buffered)
        unplayedPaint.color =
            ContextCompat.getColor(context, R.color.gfp__ad__progressbar_unplayed)
        isFocusable = true

        if (importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Draws back to front in three non-overlapping spans: unplayed right of both buffered and
     * played, buffered between played and its end, then played from the left edge.
     */
    private fun drawTimeBar(canvas: Canvas) {
        val progressBarHeight = progressBar.height()
        val barTop = progressBar.centerY() - progressBarHeight / 2
        val barBottom = barTop + progressBarHeight
        // With no known duration the whole bar is drawn as unplayed.
        if (duration <= 0) {
            canvas.drawRect(
                progressBar.left.toFloat(),
                barTop.toFloat(),
                progressBar.right.toFloat(),
                barBottom.toFloat(),
                unplayedPaint
            )
            return
        }
        val bufferedLeft = bufferedBar.left
        val bufferedRight = bufferedBar.right
        var progressLeft = max(max(progressBar.left, bufferedRight), scrubberBar.right)
        if (progressLeft < progressBar.right) {
            canvas.drawRect(
                progressLeft.toFloat(),
                barTop.toFloat(),
                progressBar.right.toFloat(),
                barBottom.toFloat(),
                unplayedPaint
            )
        }
        progressLeft = max(bufferedLeft, scrubberBar.right)
        if (bufferedRight > progressLeft) {
            canvas.drawRect(
                progressLeft.toFloat(),
                barTop.toFloat(),
                bufferedRight.toFloat(),
                barBottom.toFloat(),
                bufferedPaint
            )
        }
        if (scrubberBar.width() > 0) {
            canvas.drawRect(
                scrubberBar.left.toFloat(),
                barTop.toFloat(),
                scrubberBar.right.toFloat(),
                barBottom.toFloat(),
                playedPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawTimeBar(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers the touch target vertically; e.g. a 20px tall view with a 10px target gives top
        // 5, and a 4px bar inside it sits at 5 + (10 - 4) / 2 = 8.
        val centerY = (bottom - top - touchTargetHeight) / 2
        val startX = paddingLeft
        val endX = right - left - paddingRight
        val progressY = centerY + (touchTargetHeight - barHeight) / 2
        seekBounds[startX, centerY, endX] = centerY + touchTargetHeight
        progressBar[seekBounds.left, progressY, seekBounds.right] = progressY + barHeight
        update()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val measureHeight: Int = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            // Without a height constraint the view asks only for its touch target height.
            MeasureSpec.UNSPECIFIED -> touchTargetHeight
            MeasureSpec.AT_MOST -> min(touchTargetHeight, heightSize)
            else -> min(touchTargetHeight, heightSize)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight)
    }

    /**
     * Derives the buffered and played bar ends from the stored times; must be rerun after layout
     * since it depends on progressBar's width.
     */
    internal fun update() {
        bufferedBar.set(progressBar)
        scrubberBar.set(progressBar)
        if (duration > 0) {
            // Multiplying before dividing keeps precision in Long arithmetic; e.g. 15000 of 30000
            // over a 200px bar gives 100px.
            var bufferedPixelWidth =
                (bufferedPosition * progressBar.width() / duration).toInt()
            // Clamped so a buffered or current position past the duration never draws beyond the
            // bar.
            bufferedBar.right = min(progressBar.left + bufferedPixelWidth, progressBar.right)
            val scrubberPixelWidth = (position * progressBar.width() / duration).toInt()
            scrubberBar.right = min(progressBar.left + scrubberPixelWidth, progressBar.right)
        } else {
            // Zero duration collapses both bars to zero width at the left edge, avoiding a
            // division by zero.
            val bufferedPixelWidth = progressBar.left
            bufferedBar.right = bufferedPixelWidth
            scrubberBar.right = bufferedPixelWidth
        }
        invalidate()
    }

    fun updateComponents(currentPosition: Long, duration: Long, bufferedPosition: Long) {
        this.position = currentPosition
        this.duration = duration
        this.bufferedPosition = bufferedPosition
        update()
    }
}
