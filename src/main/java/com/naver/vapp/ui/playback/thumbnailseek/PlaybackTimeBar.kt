package com.naver.vapp.ui.playback.thumbnailseek

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.TimeBar
import com.naver.vapp.shared.extension.dpToPx
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.DimensionUtils
import java.util.Locale

class PlaybackTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {

    private var draggedPointSize: Int = 0
    private var scrubPosition: Long = 0
    private var duration: Long = 0
    private var bufferedPosition: Long = 0
    private var position: Long = 0
    private var scrubbing: Boolean = false
    private var dragging: Boolean = false

    private var drawRoundRect = false
    private var timeMachine = false

    private val playedPaint = Paint()
    private val bufferedPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val roundRectPath = Path()
    private val cornerRadii = floatArrayOf(0f, 0f, dpToPx(100f), dpToPx(100f), dpToPx(100f), dpToPx(100f), 0f, 0f)

    private val unbufferedPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val scrubberPaint = Paint()
    private val draggedScrubberPaint = Paint()

    private var drawThumb: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val listeners = mutableListOf<TimeBar.OnScrubListener>()

    private val barHeight: Int
    private val thumbSize: Int
    private val draggedThumbSize: Int

    private val progressBottom: Int
        get() {
            return (height / 2) + (barHeight / 2)
        }

    private val progressLeft: Int
        get() {
            return paddingLeft
        }

    private val progressRight: Int
        get() {
            return progressLeft + realWidth + thumbSize
        }

    private val progressTop: Int
        get() {
            return (height / 2) - (barHeight / 2)
        }

    private val realWidth: Int
        get() = width - paddingLeft - paddingRight - thumbSize

    private val thumbX: Float
        get() {
            // While dragging the thumb follows the scrub position instead of playback, then is
            // clamped to the bar ends.
            val x = getXForPosition(if (dragging) scrubPosition else position)
            val left = progressLeft + (thumbSize / 2)
            val right = progressRight - (thumbSize / 2)
            if (x <= left) {
                return left.toFloat()
            } else if (x >= right) {
                return right.toFloat()
            }

            return x.toFloat()
        }

    init {
        // The attributes of the base time bar's styleable; the defaults are the base time bar's
        // colours.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DefaultTimeBar, 0, 0)
        with(typedArray) {
            val playedColor = getInt(R.styleable.DefaultTimeBar_played_color, -1)
            val bufferedColor = getInt(R.styleable.DefaultTimeBar_buffered_color, DefaultTimeBar.DEFAULT_BUFFERED_COLOR)
            val unbufferedColor = getInt(R.styleable.DefaultTimeBar_unplayed_color, DefaultTimeBar.DEFAULT_UNPLAYED_COLOR)
            val scrubberColor = getInt(R.styleable.DefaultTimeBar_scrubber_color, DefaultTimeBar.DEFAULT_SCRUBBER_COLOR)

            barHeight = getDimensionPixelSize(R.styleable.DefaultTimeBar_bar_height, DimensionUtils.dpToPx(context, 4f))
            thumbSize = getDimensionPixelSize(R.styleable.DefaultTimeBar_scrubber_enabled_size, DimensionUtils.dpToPx(context, 12f))
            draggedThumbSize = getDimensionPixelSize(R.styleable.DefaultTimeBar_scrubber_dragged_size, DimensionUtils.dpToPx(context, 16f))

            playedPaint.color = playedColor
            bufferedPaint.color = bufferedColor
            unbufferedPaint.color = unbufferedColor
            scrubberPaint.color = scrubberColor

            // The typed array is recycled only after every attribute is read; the paints set
            // afterwards do not need it.
            recycle()

            playedPaint.isAntiAlias = true
            bufferedPaint.isAntiAlias = true
            unbufferedPaint.isAntiAlias = true
            scrubberPaint.isAntiAlias = true
            draggedScrubberPaint.isAntiAlias = true
        }
    }

    private fun getPositionForX(x: Float): Long {
        val center = width / 2

        if (width <= 0) {
            return 0
        }

        // Shifts x by the thumb offset, scaled by the distance from the center
        val offset = progressLeft + (thumbSize / 2)
        // Rate is 1 at the left edge, 0 at the center and -1 at the right edge, so touches near
        // either end are pulled inward by up to the thumb offset to match where the thumb is
        // drawn.
        val rate = (center - x) / (center - offset)
        val changedX = x - (rate * offset)

        if (changedX < 0) {
            return 0
        }
        // The shifted x is scaled against the full view width, while drawing uses realWidth; the
        // result is clamped to 0..duration.
        val changedPosition = (changedX * duration / width).toLong()
        return when {
            changedPosition <= 0 || duration <= 0 -> 0
            changedPosition >= duration -> duration
            else -> changedPosition
        }
    }

    private fun isLive(): Boolean {
        return if (!isEnabled) {
            true
        } else {
            // A zero or unknown duration, or sitting at the end without time machine mode, counts
            // as live and disables scrubbing.
            if (duration <= 0 || duration == position && !timeMachine) {
                return true
            } else {
                return false
            }
        }
    }

    private fun drawUnbufferedBar(canvas: Canvas) {
        // The unbuffered bar always runs to progressRight, which includes a trailing thumb width
        // so the bar ends under the thumb's edge.
        val rect = Rect(getXForPosition(bufferedPosition) + thumbSize / 2, progressTop, progressRight, progressBottom)

        if (drawRoundRect) {
            roundRectPath.reset()
            // Only the right-side corners are rounded, so the segment joins the bar to its left
            // squarely.
            roundRectPath.addRoundRect(RectF(rect), cornerRadii, Path.Direction.CW)
            canvas.drawPath(roundRectPath, unbufferedPaint)
        } else {
            canvas.drawRect(rect, unbufferedPaint)
        }
    }

    private fun drawBufferedBar(canvas: Canvas) {
        val rect = Rect(getXForPosition(position), progressTop, getXForPosition(bufferedPosition) + thumbSize / 2, progressBottom)

        if (drawRoundRect) {
            roundRectPath.reset()
            roundRectPath.addRoundRect(RectF(rect), cornerRadii, Path.Direction.CW)
            canvas.drawPath(roundRectPath, bufferedPaint)
        } else {
            canvas.drawRect(rect, bufferedPaint)
        }
    }

    private fun drawDraggedThumbs(canvas: Canvas) {
        if (!drawThumb) return
        canvas.drawCircle(thumbX, height / 2F, draggedPointSize / 2F, scrubberPaint)
        canvas.drawCircle(thumbX, height / 2F, draggedThumbSize / 2F, draggedScrubberPaint)
    }

    private fun drawPlayedBar(canvas: Canvas) {
        val rect = Rect(progressLeft, progressTop, getXForPosition(position) + thumbSize / 2, progressBottom)
        if (drawRoundRect) {
            canvas.drawRoundRect(RectF(rect), dpToPxInt(100).toFloat(), dpToPxInt(100).toFloat(), playedPaint)
        } else {
            canvas.drawRect(rect, playedPaint)
        }
    }

    private fun drawThumb(canvas: Canvas) {
        if (!drawThumb) return
        canvas.drawCircle(thumbX, height / 2F, thumbSize / 2F, scrubberPaint)
    }

    /**
     * Buffered and unbuffered bars are drawn before the played bar so the played segment stays on
     * top, and the thumb is drawn last.
     */
    private fun drawTimeBar(canvas: Canvas, seeking: Boolean) {
        drawBufferedBar(canvas)
        drawUnbufferedBar(canvas)
        drawPlayedBar(canvas)

        if (seeking) {
            drawDraggedThumbs(canvas)
        } else {
            drawThumb(canvas)
        }
    }

    private fun getXForPosition(position: Long): Int {
        if (duration <= 0)
            return 0
        // Example: with realWidth 200, position 30 of duration 60, left padding 0 and thumb 12, x
        // is 0 + 100 + 6 = 106.
        return (progressLeft + (realWidth * position / duration) + thumbSize / 2).toInt()
    }

    private fun isScrubEnd(action: Int): Boolean {
        // Reaching the end of a non-time-machine stream reports the scrub as cancelled, as does a
        // cancel gesture.
        return action == MotionEvent.ACTION_CANCEL || (duration == position && !timeMachine)
    }

    private fun startScrub(event: MotionEvent) {
        scrubbing = true
        // The base class's scrubber is made transparent so only this view's own thumb is visible
        // during a scrub.
        setScrubberColor(ContextCompat.getColor(context, android.R.color.transparent))
        listeners.forEach { listener ->
            listener.onScrubStart(this, getPositionForX(event.x))
        }
    }

    private fun moveScrub(event: MotionEvent) {
        scrubPosition = getPositionForX(event.x)
        listeners.forEach { listener ->
            listener.onScrubMove(this, scrubPosition)
        }
    }

    private fun stopScrub(event: MotionEvent, isCancel: Boolean) {
        scrubbing = false
        // scrubberPaint keeps the themed colour, so restoring from it undoes the transparent
        // colour set on start.
        setScrubberColor(scrubberPaint.color)
        listeners.forEach { listener ->
            listener.onScrubStop(this, getPositionForX(event.x), isCancel)
        }
    }

    private fun invalidateIfScrubbing() {
        if (scrubbing) {
            invalidate()
        }
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
        listener ?: return
        listeners.add(listener)
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.also {
            drawTimeBar(canvas, scrubbing)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // In live state every touch ends any scrub as cancelled and the event is not consumed.
        if (isLive()) {
            stopScrub(event, true)
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startScrub(event)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveScrub(event)
                // dragging is set only after the first move has stored scrubPosition, so thumbX
                // never reads a stale value.
                dragging = true
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // ACTION_UP stops the scrub as cancelled only when the position has reached the
                // end outside time machine mode.
                stopScrub(event, isScrubEnd(event.action))
                dragging = false
                invalidate()
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        super.setBufferedPosition(bufferedPosition)
        this.bufferedPosition = bufferedPosition
        // Position updates redraw only during a scrub; otherwise the base class handles
        // invalidation.
        invalidateIfScrubbing()
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        // Duration does not invalidate here; the next position or buffer update redraws with it.
        this.duration = duration
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
        this.position = position
        invalidateIfScrubbing()
    }

    companion object {
        @BindingAdapter("bufferedPosition")
        @JvmStatic
        fun bindBufferedPosition(timeBar: DefaultTimeBar, position: Long) {
            timeBar.setBufferedPosition(position)
        }

        @BindingAdapter("playbackTime")
        @JvmStatic
        fun bindPlaybackTime(textView: TextView, timeMs: Long) {
            // Example: 3,725,000 ms gives 1:02:05, and 65,000 ms gives 1:05 with no hour field.
            val timeSec = timeMs / 1000
            val hour = (timeSec / 3600).toInt()
            val minute = (timeSec / 60 % 60).toInt()
            val second = (timeSec % 60).toInt()

            val text: String
            if (hour > 0) {
                text = String.format(Locale.US, "%d:%02d:%02d", hour, minute, second).trim()
            } else {
                text = String.format(Locale.US, "%d:%02d", minute, second).trim()
            }

            textView.text = text
        }

        @BindingAdapter("currentPosition")
        @JvmStatic
        fun bindCurrentPosition(timeBar: DefaultTimeBar, position: Long) {
            timeBar.setPosition(position)
        }

        @BindingAdapter("drawRoundRect")
        @JvmStatic
        fun bindDrawRoundRect(timeBar: PlaybackTimeBar, roundRect: Boolean) {
            timeBar.drawRoundRect = roundRect
        }

        @BindingAdapter("drawThumb")
        @JvmStatic
        fun bindDrawThumb(timeBar: PlaybackTimeBar, canDrawThumb: Boolean) {
            timeBar.drawThumb = canDrawThumb
        }

        @BindingAdapter("duration")
        @JvmStatic
        fun bindDuration(timeBar: DefaultTimeBar, duration: Long) {
            timeBar.setDuration(duration)
        }

        @BindingAdapter("scrubberDraggedColor")
        @JvmStatic
        fun bindScrubberDraggedColor(view: PlaybackTimeBar, @ColorInt scrubbedColor: Int) {
            view.draggedScrubberPaint.color = scrubbedColor
        }

        @BindingAdapter("scrubberDraggedPointSize")
        @JvmStatic
        fun bindScrubberDraggedPointSize(view: PlaybackTimeBar, size: Float) {
            view.draggedPointSize = size.toInt()
        }

        @BindingAdapter("timeMachine")
        @JvmStatic
        fun bindTimeMachine(timeBar: PlaybackTimeBar, isTimeMachine: Boolean) {
            timeBar.timeMachine = isTimeMachine
        }
    }
}
