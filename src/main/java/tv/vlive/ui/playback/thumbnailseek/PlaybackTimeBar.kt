package tv.vlive.ui.playback.thumbnailseek

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.TimeBar
import com.naver.support.util.DimensionUtils

/**
 * Time bar that draws the bar itself only while a scrub is in progress and otherwise defers to
 * DefaultTimeBar; scrub events go to listeners registered through b.
 */
class PlaybackTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DefaultTimeBar(context, attrs) {

    /**
     * These fields mirror state set through the overridden setters, because the drawing code here
     * needs it alongside DefaultTimeBar's own copy.
     */
    private var scrubPosition: Long = 0L
    private var duration: Long = 0L
    private var bufferedPosition: Long = 0L
    private var position: Long = 0L
    private var scrubbing: Boolean = false

    private val playedPaint: Paint = Paint()
    private val bufferedPaint: Paint = Paint()
    private val unplayedPaint: Paint = Paint()
    private val scrubberPaint: Paint = Paint()
    private var scrubListeners: MutableList<TimeBar.OnScrubListener> = mutableListOf()

    private val barHeight: Int
    private val scrubberSize: Int

    init {
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DefaultTimeBar, 0, 0)
        // If no played color is set, -1 is used, which as an ARGB int is opaque white; the other
        // colors fall back to values derived from it.
        val defaultPlayedColor: Int = array.getInt(R.styleable.DefaultTimeBar_played_color, -1)
        playedPaint.color = defaultPlayedColor
        val defaultBufferedColor: Int = array.getInt(R.styleable.DefaultTimeBar_buffered_color, 0xCC000000.toInt() or (defaultPlayedColor and 0x00FFFFFF))
        bufferedPaint.color = defaultBufferedColor
        val defaultUnplayedColor: Int = array.getInt(R.styleable.DefaultTimeBar_unplayed_color, 0x33000000 or (defaultPlayedColor and 0x00FFFFFF))
        unplayedPaint.color = defaultUnplayedColor
        val defaultScrubberColor: Int = array.getInt(R.styleable.DefaultTimeBar_scrubber_color, 0xFF000000.toInt() or defaultPlayedColor)
        scrubberPaint.color = defaultScrubberColor
        // Bar height defaults to 4dp and the dragged scrubber to 16dp when the style leaves them
        // unset.
        barHeight = array.getDimensionPixelSize(R.styleable.DefaultTimeBar_bar_height, DimensionUtils.dpToPx(context, 4f))
        scrubberSize = array.getDimensionPixelSize(R.styleable.DefaultTimeBar_scrubber_dragged_size, DimensionUtils.dpToPx(context, 16f))
        array.recycle()
    }

    /**
     * Null listeners are ignored; a listener added twice is notified twice.
     */
    override fun addListener(listener: TimeBar.OnScrubListener) {
        if (listener == null) {
            return
        }
        scrubListeners.add(listener)
    }

    /**
     * Maps a touch x to a media time clamped to [0, duration]. With width 1000, duration 60000 and
     * x 250, this gives 15000.
     */
    private fun positionForX(x: Float): Long {
        if (this.width <= 0) {
            return 0L
        }
        // Multiplying before dividing keeps precision; x can be negative or beyond the width while
        // dragging, so the clamp below is needed.
        val position = ((x * duration) / this.width).toLong()
        return when {
            position > 0 && duration > 0 -> if (position >= duration) duration else position
            else -> 0L
        }
    }

    private fun drawPlayed(canvas: Canvas) {
        // The played segment runs from progressLeft to the current playback position, not the
        // scrub position.
        val r = Rect(progressLeft, progressTop, xForPosition(position), progressBottom)
        canvas.drawRect(r, playedPaint)
    }

    private fun invalidateIfScrubbing() {
        if (scrubbing) {
            invalidate()
        }
    }

    /**
     * Order matters: played is drawn over buffered, and the scrubber circle goes on top of both.
     */
    private fun drawBars(canvas: Canvas) {
        drawBuffered(canvas)
        drawUnplayed(canvas)
        drawPlayed(canvas)
        drawScrubber(canvas)
    }

    private val progressBottom: Int
        get() {
            return height / 2 + barHeight / 2
        }

    private val progressLeft: Int
        get() {
            // Half the scrubber is reserved at each end so the circle is never clipped at the
            // extremes.
            return paddingLeft + scrubberSize / 2
        }

    private val progressRight: Int
        get() {
            return width - paddingRight - scrubberSize / 2
        }

    private val progressTop: Int
        get() {
            return height / 2 - barHeight / 2
        }

    /**
     * The drawable track length, matching progressRight minus progressLeft.
     */
    private fun getRealWidth(): Int {
        return width - paddingLeft - paddingRight - scrubberSize
    }

    /**
     * Keeps the scrubber center within the track even if scrubPosition maps outside it.
     */
    private fun getThumbX(): Float {
        val position = xForPosition(scrubPosition)
        return when {
            position <= progressLeft -> progressLeft.toFloat()
            position >= progressRight -> progressRight.toFloat()
            else -> position.toFloat()
        }
    }

    // A scrub counts as canceled when the gesture was canceled or playback already reached the end.
    private fun isScrubEnd(action: Int): Boolean {
        // Reaching the end during a scrub also reports the stop as canceled.
        return action == MotionEvent.ACTION_CANCEL || duration == position
    }

    /**
     * Listeners get the release x mapped to time, not the last scrubPosition from a move.
     */
    private fun onScrubEnd(event: MotionEvent, canceled: Boolean) {
        scrubbing = false
        // Putting back scrubberPaint's color undoes the transparent color set on touch down, so
        // DefaultTimeBar's own scrubber shows again.
        setScrubberColor(scrubberPaint.color)
        for (listener in scrubListeners) {
            listener.onScrubStop(this, positionForX(event.x), canceled)
        }
    }


    /**
     * A null canvas is passed to super unchanged.
     */
    override fun onDraw(canvas: Canvas) {
        when {
            !scrubbing -> super.onDraw(canvas)
            else -> drawBars(canvas)
        }
    }

    private fun onPlaybackTimeBarDownEvent(event: MotionEvent) {
        scrubbing = true
        // DefaultTimeBar's scrubber is made transparent while scrubbing, so only the circle drawn
        // by drawScrubber shows.
        setScrubberColor(ContextCompat.getColor(context, android.R.color.transparent))
        for (listener in scrubListeners) {
            listener.onScrubStart(this, positionForX(event.x))
        }
    }

    private fun onPlaybackTimeBarMoveEvent(event: MotionEvent) {
        this.scrubPosition = positionForX(event.x)
        for (listener in scrubListeners) {
            listener.onScrubMove(this, this.scrubPosition)

        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the bar is disabled, the duration is unknown, or playback has ended, touches end
        // any scrub as canceled and are not consumed.
        if (shouldIgnoreTouch()) {
            onScrubEnd(event, true)
            return false
        }
        when (event.action) {
            (MotionEvent.ACTION_DOWN) -> {
                onPlaybackTimeBarDownEvent(event)
                invalidate()
                return true
            }
            (MotionEvent.ACTION_MOVE) -> {
                onPlaybackTimeBarMoveEvent(event)
                invalidate()
                return true
            }
            (MotionEvent.ACTION_UP),
            (MotionEvent.ACTION_CANCEL) -> {
                onScrubEnd(event, isScrubEnd(event.action))
                invalidate()
                return true
            }
            else -> {
                // Other actions, such as extra pointers, are not consumed.
                return false
            }
        }
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        super.setBufferedPosition(bufferedPosition)
        this.bufferedPosition = bufferedPosition
        // A redraw is needed only while scrubbing, since only then does this class draw the bar.
        invalidateIfScrubbing()
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        this.duration = duration
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
        this.position = position
        invalidateIfScrubbing()
    }

    private fun drawScrubber(canvas: Canvas) {
        val x: Float = getThumbX()
        val y: Float = height.toFloat() / 2
        canvas.drawCircle(x, y, scrubberSize / 2f, scrubberPaint)
    }

    private fun drawBuffered(canvas: Canvas) {
        val bufferedLeft = xForPosition(position)
        val bufferedRight = xForPosition(bufferedPosition)
        val bufferedRectangle = Rect(bufferedLeft, progressTop, bufferedRight, progressBottom)
        canvas.drawRect(bufferedRectangle, bufferedPaint)
    }

    private fun shouldIgnoreTouch(): Boolean {
        return !isEnabled || duration <= 0 || duration == position
    }

    private fun xForPosition(targetPosition: Long): Int {
        // Maps a time to an x on the track; with no positive duration it returns 0, not
        // progressLeft. Multiplying before dividing keeps precision but can overflow for very
        // large values.
        return if (duration <= 0) 0 else progressLeft + (getRealWidth() * targetPosition / duration).toInt()
    }

    private fun drawUnplayed(canvas: Canvas) {
        val bufferedRight = xForPosition(bufferedPosition)
        // The unplayed part starts at the buffered end, so buffered and unplayed never overlap.
        val rectangle = Rect(bufferedRight, progressTop, progressRight, progressBottom)
        canvas.drawRect(rectangle, unplayedPaint)
    }

}
