package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.isLollipopOrLater
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.ui.utils.dpToPx
import com.naver.zentemex.ui.utils.pxToDp

open class DrawingSeekProgressBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr),
    ZenteMexUi,
    UiEventListener,
    EventListener {
    /**
     * This value is kept so that re-enabling seeking restores the thumb after the seekEnabled
     * setter made it transparent.
     */
    private var thumbColor: Int = ContextCompat.getColor(
            context,
            StreamType.CONTENT.primaryColor)
    private val progressRunnable = Runnable {
        updateProgress()
    }

    /**
     * The duration that this progress bar represents in milliseconds. If the duration is
     * unknown, it is -1.
     */
    var duration: Long = 0
        set(value) {
            if (field != value) {
                field = value
                // An unknown duration cannot be mapped to a seek target, so the scrub is canceled.
                if (isPressed && value == -1L) {
                    // duration has been set to unset while scrubbing, stop scrubbing.
                    stopScrubbing(true)
                }
                updateScrubberLayout()
            }
        }

    /**
     * The position that should be marked as played, in milliseconds. This should be a time
     * relative to the start of the media item that the progress bar represents.
     */
    var position: Long = 0
        set(value) {
            if (field != value) {
                field = value
                updateScrubberLayout()
            }
        }
    var bufferedPosition: Long = 0
        set(value) {
            if (field != value) {
                field = value
                updateScrubberLayout()
            }
        }
    var scrubPosition: Long = 0
    var isSeeking: Boolean = false
    var seekCanceled: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Setting this to true ends any scrub as canceled, so no seek is issued.
                onScrubStop(true)
            }
        }
    private var seekPending: Boolean = false
    var uiContext: PrismUiContext? = null

    private var contentColor: Int = ContextCompat.getColor(
            context,
            StreamType.CONTENT.primaryColor)
    private var adColor: Int = ContextCompat.getColor(
            context,
            StreamType.CONTENT.primaryColor)

    /**
     * Whether progress updates are animated between two polls.
     */
    private var animateProgress = isLollipopOrLater

    /**
     * Standard padded bounds of the whole view to help adjust with touch target
     */
    private val paddedBounds = Rect()

    /**
     * Core progress bar position in canvas
     */
    val progressBar = Rect()

    /**
     * [0, buffered position] bar position in canvas
     */
    val bufferedBar = Rect()

    /**
     * [0, position] bar position in canvas
     */
    val scrubberBar = Rect()

    var seekEnabled = true
        set(value) {
            field = value
            // Turning seeking off in the middle of a drag ends the drag as canceled.
            if (!value && isPressed) {
                onScrubStop(true)
            }
            setThumbColor(if (value) thumbColor else Color.TRANSPARENT)
            // When disabled, the listener consumes every touch before onTouchEvent sees it.
            setOnTouchListener { _, _ ->
                return@setOnTouchListener !value
            }
        }

    /**
     * The color has a zero alpha byte, so this paint draws nothing until a played color is set.
     */
    val playedPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = 0x00DE7B
    }
    val bufferedPaint = Paint().apply {
        this.isAntiAlias = true
        // This is ARGB white at alpha 0x33, about 20%.
        this.color = 0x33FFFFFF
    }
    val unplayedPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = 0x33FFFFFF
    }
    val transparentPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = 0x00000000
    }
    val thumbPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = 0x00DE7B
    }

    var barCornerRadius = resources.displayMetrics.dpToPx(DEFAULT_BAR_CORNER_RADIUS).toFloat()

    var barHeight = resources.displayMetrics.dpToPx(DEFAULT_BAR_HEIGHT)
    var touchTargetHeight = resources.displayMetrics.dpToPx(DEFAULT_TOUCH_TARGET_HEIGHT)
    var thumbSize = resources.displayMetrics.dpToPx(DEFAULT_THUMB_SIZE)
    var thumbDragSize = resources.displayMetrics.dpToPx(DEFAULT_THUMB_DRAG_SIZE)
    /**
     * Uses the dp defaults, because this initializer runs before the init block applies the styled
     * thumb sizes. It is half of the larger thumb, rounded up, so a thumb centred at either end of
     * the bar stays inside the padded bounds. For example, 19 px gives (19 + 1) / 2 = 10.
     */
    private val thumbInset = ((thumbSize.coerceAtLeast(thumbDragSize) + 1) / 2)

    private var lastTouchX: Int = 0
    private val touchSlopY = resources.displayMetrics.dpToPx(DEFAULT_PADDING)

    private val hideThumbRunnable = Runnable {
        stopScrubbing(false)
    }
    private val screenLocation = IntArray(2)
    private val touchPoint = Point()

    private var keepSeekOnFinish = false

    /**
     * Steps within the progress bar's range. Defines the key-based movement increments.
     */
    private val scrubSteps = DEFAULT_SCRUB_STEPS

    private var animatorSet = AnimatorSet()
    private var updatesPaused = true

    init {
        context.obtainStyledAttributes(attributes, R.styleable.DrawingSeekProgressBar).run {
            contentColor = getColor(R.styleable.DrawingSeekProgressBar_playedColor, contentColor)
            adColor = getColor(R.styleable.DrawingSeekProgressBar_thumbColor, adColor)
            setBufferedColor(getColor(R.styleable.DrawingSeekProgressBar_bufferedColor, bufferedPaint.color))
            setUnplayedColor(getColor(R.styleable.DrawingSeekProgressBar_unplayedColor, unplayedPaint.color))
            barHeight =
                    getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_barHeight, barHeight)
            barCornerRadius =
                    getDimension(R.styleable.DrawingSeekProgressBar_barCornerRadius, barCornerRadius)
            touchTargetHeight =
                    getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_touchTargetHeight, touchTargetHeight)
            thumbSize =
                    getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_thumbSize, thumbSize)
            thumbDragSize =
                    getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_thumbDragSize, thumbDragSize)
            keepSeekOnFinish =
                    getBoolean(R.styleable.DrawingSeekProgressBar_keepSeekOnFinish, false)
            animateProgress = getBoolean(R.styleable.DrawingSeekProgressBar_progressAnimation, animateProgress)
            recycle()
        }
    }

    open val preferredUpdateDelay: Long
        get() {
            // duration per dp of bar width, clamped to the update delay range
            val displayMetrics = resources.displayMetrics
            val w = displayMetrics.pxToDp(progressBar.width())
            val l = duration
            // This is the duration per dp of bar width. For example, 600,000 ms over 300 dp gives
            // 2,000, which is clamped to 1,000. 120,000 ms over 300 dp gives 400, which is raised
            // to 500. An unknown or zero duration or width uses the minimum.
            return (if (w == 0 || l == 0L || l == -1L) {
                MIN_UPDATE_DELAY_MS
            } else l / w).coerceIn(MIN_UPDATE_DELAY_MS, MAX_UPDATE_DELAY_MS)
        }

    /**
     * X of the thumb center in parent coordinates
     */
    val thumbCenterX: Int
        get() = (scrubberBar.right + left).coerceAtMost(right)

    private fun drawBars(canvas: Canvas) {
        drawUnplayed(canvas)
        // The unplayed track is always drawn. The other layers need a positive duration.
        if (duration <= 0) {
            return
        }

        // The layers are drawn in this order so that the played bar is painted last, on top.
        drawTransparentRegion(canvas)
        drawBuffered(canvas)
        drawPlayed(canvas)
    }

    private fun isTouchInside(x: Float, y: Float): Boolean {
        return paddedBounds.contains(x.toInt(), y.toInt())
    }

    private val positionIncrement: Long
        get() {
            // Each key press moves by one twentieth of the duration: 60,000 ms steps by 3,000. An
            // unknown duration gives 0, so the keys do nothing.
            return if (duration == -1L) 0 else duration / scrubSteps
        }

    private val scrubberPosition: Long
        get() =
            if (progressBar.width() > 0 && duration != -1L) {
                // Converting to Long before multiplying keeps large durations from overflowing.
                // For example, 150 px of a 300 px bar with a duration of 60,000 gives 30,000.
                scrubberBar.width().toLong() * duration / progressBar.width().toLong()
            } else {
                0
            }

    /**
     * This method is used to start a scrubbing operation. The scrubbing operation enters the seeking
     * state and the thumb and scrubber position is updated to match the timestamp represented by the
     * scrubberPosition.
     *
     * @param scrubPosition initial scrub position.
     */
    open fun startScrubbing(scrubPosition: Long) {
        if (!seekEnabled) {
            return
        }
        this.scrubPosition = scrubPosition
        isPressed = true
        isSeeking = true
        seekPending = false
        // This stops parents such as scroll containers from taking over the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        restartProgress()
        uiContext?.dispatchEvent {
            onPlayerReset()
        }
    }

    /**
     * This method is used to stop a scrub operation.
     *
     * @param canceled true if the scrub operation should be canceled. This will
     *                 result in the scrub operation ending without any actual seeking taking place.
     *                 False indicates that the scrub has been completed
     */
    open fun stopScrubbing(canceled: Boolean) {
        // Removing this prevents a pending key timeout from stopping the scrub a second time.
        removeCallbacks(hideThumbRunnable)
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
        invalidate()
        onScrubStop(canceled)
    }

    private fun onScrubStop(canceled: Boolean) {
        if (canceled) {
            isSeeking = false
            isPressed = false
        }
        uiContext?.let { uiContext ->
            seekPending = true
            if (!seekCanceled && seekEnabled && !canceled) {
                val playerDuration = uiContext.player?.duration ?: 0L
                val convertedScrubPosition = if (
                    uiContext.lowLatency.value &&
                    playerDuration > uiContext.maxDuration) {
                    // In low-latency mode the bar shows only the last maxDuration of the stream,
                    // so the window-relative scrub position is shifted back onto the player
                    // timeline. For example, a player duration of 100,000, a maxDuration of 60,000
                    // and a scrub of 30,000 seek to 70,000.
                    playerDuration - uiContext.maxDuration + scrubPosition
                } else scrubPosition
                uiContext.player?.seekTo(
                        convertedScrubPosition
                                .coerceAtLeast(0)
                                .coerceAtMost(playerDuration))
            }
            uiContext.dispatchEvent {
                onControlsShown()
            }
        }
    }

    private fun setScrubberRight(xPosition: Float) {
        // The right edge is clamped inside the bar, so touches beyond either end map to 0 or to
        // the full duration.
        scrubberBar.right = xPosition.toInt()
            .coerceAtLeast(progressBar.left)
            .coerceAtMost(progressBar.right)
    }

    private fun getLocalTouchPoint(motionEvent: MotionEvent): Point {
        getLocationOnScreen(screenLocation)
        // Raw screen coordinates minus the view's screen location give view-local coordinates
        // whatever transforms the parents apply.
        touchPoint.set(motionEvent.rawX.toInt() - screenLocation[0],
            motionEvent.rawY.toInt() - screenLocation[1])
        return touchPoint
    }

    /**
     * Shifts the playback position when scrubbing by a (possibly negative) increment.
     *
     * @param positionChange amount of milliseconds to shift if possible.
     * @return `true` if the position was changed, `false` otherwise.
     */
    private fun shiftPosition(positionChange: Long): Boolean {
        if (duration <= 0) {
            return false
        }
        // While scrubbing, this starts from scrubPosition, so repeated key presses add up instead
        // of restarting from the playback position.
        val oldPosition = if (isPressed || isSeeking) scrubPosition else position
        val newPosition = (oldPosition + positionChange).coerceIn(0, duration)
        if (newPosition == oldPosition) {
            return false
        }
        if (!isPressed) {
            startScrubbing(newPosition)
        } else {
            updateScrubbing(newPosition)
        }
        updateScrubberLayout()
        return true
    }

    /**
     * Restarts the periodic progress updates
     */
    private fun restartProgress() {
        // Stopping first cancels any running animation and queued poll, so only one chain of
        // updates runs.
        stopProgress()
        updateProgress()
        updatesPaused = false
    }

    private fun stopProgress() {
        updatesPaused = true
        animatorSet.cancel()
        removeCallbacks(progressRunnable)
    }

    /**
     * Bind this to uiContext
     */
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.subscribe {
            when (it) {
                ZenteMex.State.FINISHED -> {
                    // This is set first so that any scrub in progress ends without seeking.
                    seekCanceled = true
                    stopProgress()

                    setPlayedColor(if (uiContext.streamType.value == StreamType.OUT_STREAM_AD) {
                        ContextCompat.getColor(context, StreamType.OUT_STREAM_AD.primaryColor)
                    } else {
                        contentColor
                    })

                    if (!keepSeekOnFinish) {
                        seekEnabled = false
                        thumbColor = Color.TRANSPARENT
                        setThumbColor(thumbColor)
                    }

                    // Position and duration both take the live offset. A zero offset leaves only
                    // the unplayed track drawn.
                    position = uiContext.player?.liveOffset ?: 0L
                    duration = uiContext.player?.liveOffset ?: 0L
                }
                ZenteMex.State.STOPPED,
                ZenteMex.State.ERROR -> {
                    seekCanceled = true
                }
                else -> {
                }
            }
        }
        uiContext.castSeekable
            .combineSubscribe(uiContext.streamType) { (_, type) ->
                if (uiContext.playerState.value == ZenteMex.State.FINISHED) {
                    return@combineSubscribe
                }
                thumbColor = if (type == StreamType.CONTENT) {
                    if (uiContext.highlightThumb.value) {
                        ContextCompat.getColor(context, R.color.thumb_highlight)
                    } else {
                        adColor
                    }
                } else {
                    if (seekEnabled) {
                        ContextCompat.getColor(context, type.primaryColor)
                    } else {
                        Color.TRANSPARENT
                    }
                }

                setPlayedColor(if (type == StreamType.CONTENT) {
                    contentColor
                } else {
                    // for ad
                    ContextCompat.getColor(context, type.primaryColor)
                })

                updateSeekEnabled()
                updateVisibility()

                updateScrubberLayout()
            }

        uiContext.controlsVisible
            .subscribe {
                updateSeekEnabled()
            }

        uiContext.castable.subscribe {
            if (it) {
                updateSeekEnabled()
                seekCanceled = false
                restartProgress()
            } else {
                stopProgress()
            }
        }

        uiContext.streamType.subscribe {
            // A change of stream type ends any scrub as canceled.
            if (isPressed || isSeeking) {
                onScrubStop(true)
            }
        }
    }

    open fun updateScrubberLayout() {
        bufferedBar.set(progressBar)
        scrubberBar.set(progressBar)
        if (duration > 0L) {
            // Int width times Long position is computed as Long. For example, a width of 300 with
            // a position of 20,000 of 60,000 puts the edge 100 px from the left.
            val scrubberLeft = progressBar.left +
                    (progressBar.width() * bufferedPosition / duration).toInt()
            bufferedBar.right = scrubberLeft.coerceAtMost(progressBar.right)
            val progressLeft = progressBar.left +
                    (progressBar.width() * position / duration).toInt()
            scrubberBar.right = progressLeft.coerceAtMost(progressBar.right)
        } else {
            bufferedBar.right = progressBar.left
            scrubberBar.right = progressBar.left
        }
        invalidate()
    }

    /**
     * Unbind this from uiContext
     */
    override fun onDetach(uiContext: PrismUiContext) {
        seekCanceled = true
        this.uiContext = null
    }

    open fun updateProgress() {
        uiContext?.let { uiContext ->
            uiContext.player?.let { player ->
                val duration =
                    if (player.duration < 0 && !player.isPrepared) {
                        // Not currently playing content, and need to poll for timeline update (playback state)
                        postDelayed(progressRunnable, preferredUpdateDelay)
                        // This return leaves updateProgress itself, so the trailing postDelayed is
                        // skipped and only one poll stays queued.
                        return
                    } else {
                        // This mirrors the shift in onScrubStop. For example, a player duration of
                        // 100,000, a current position of 90,000 and a maxDuration of 60,000 give a
                        // bar duration of 60,000 and a shown position of 50,000. The local value
                        // is the position to show, not a duration.
                        if (uiContext.lowLatency.value && player.duration > uiContext.maxDuration) {
                            this.duration = player.duration.coerceAtMost(uiContext.maxDuration)
                            player.currentPosition - (player.duration - uiContext.maxDuration)
                        } else {
                            this.duration = player.duration
                            player.currentPosition
                        }
                    }

                // restartProgress calls this while updatesPaused is still true, so the first
                // update after a restart jumps straight to the value and later ones animate.
                if (updatesPaused.not() && uiContext.workaroundApplied && animateProgress) {
                    animatorSet = AnimatorSet()
                    // Long values are truncated to Int here. The animation runs for one update
                    // delay so that it ends about when the next poll arrives.
                    ValueAnimator.ofInt(position.toInt(), duration.toInt()).apply {
                        addUpdateListener {
                            val animatedValue = it.animatedValue as Int
                            position = animatedValue.toLong()
                            uiContext.dispatchEvent {
                                onPlaybackProgress(
                                        player.currentPosition,
                                        player.duration
                                )
                            }
                        }
                    }.also {
                        animatorSet.playTogether(it,
                            ValueAnimator.ofInt(bufferedPosition.toInt(),
                                player.bufferedPosition.toInt())
                                .apply {
                                    addUpdateListener {
                                        val animatedValue = it.animatedValue as Int
                                        bufferedPosition = animatedValue.toLong()
                                    }
                                }
                        )

                        animatorSet.duration = preferredUpdateDelay
                        animatorSet.start()
                    }
                } else {
                    bufferedPosition = player.bufferedPosition
                    position = duration
                    uiContext.dispatchEvent {
                        onPlaybackProgress(
                                player.currentPosition,
                                player.duration
                        )
                    }
                }
            }
            // schedule the next update
            postDelayed(progressRunnable, preferredUpdateDelay)
        }
    }

    fun setPlayedColor(@ColorInt playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setUnplayedColor(@ColorInt unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    fun setBufferedColor(@ColorInt bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setThumbColor(@ColorInt thumbColor: Int) {
        thumbPaint.color = thumbColor
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBars(canvas)
        drawThumb(canvas)
        canvas.restore()
    }

    public override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (isPressed && !gainFocus) {
            // Losing focus commits the scrub.
            stopScrubbing(false)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isSeeking && !hasWindowFocus) {
            // Losing window focus cancels the scrub without seeking.
            stopScrubbing(true)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED takes the touch target height, AT_MOST caps it, and EXACTLY keeps the given
        // size.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = touchTargetHeight
        } else if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = touchTargetHeight.coerceAtMost(heightSize)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }

    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // This centres the touch target vertically. For example, a 40 px view with a 26 px target
        // gives 7, and a 3 px bar then starts at 7 + 11 = 18.
        val centerY = (bottom - top - touchTargetHeight) / 2
        val paddingLeft = paddingLeft
        val width = right - left - paddingRight
        val height = touchTargetHeight
        val barY = centerY + (height - barHeight) / 2
        // Rect set(left, top, right, bottom). The right edge already excludes paddingRight.
        paddedBounds[paddingLeft, centerY, width] = height + centerY
        progressBar[paddedBounds.left + thumbInset, barY, paddedBounds.right - thumbInset] = barY + barHeight

        updateScrubberLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!seekEnabled || duration <= 0) {
            return false
        }

        val point = getLocalTouchPoint(event)
        val x = point.x
        val y = point.y

        when (event.action) {
            // A down event outside the padded bounds falls through and is not consumed.
            MotionEvent.ACTION_DOWN -> if (isTouchInside(x.toFloat(), y.toFloat())) {
                setScrubberRight(x.toFloat())
                startScrubbing(scrubberPosition)

                updateScrubberLayout()
                invalidate()

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isPressed) {
                    return false
                }

                // lastTouchX is updated only in the else branch, so movement above the threshold
                // is measured from the last x position taken below it.
                if (y < touchSlopY) {
                    // How much the scrub position has lagged behind the user's finger
                    val scrubbingSlop = x - lastTouchX
                    // Divide the slop by a factor to reduce the amount of slop.
                    setScrubberRight(lastTouchX + scrubbingSlop.toFloat() / SCRUB_SLOP_FACTOR)
                } else {
                    lastTouchX = x
                    setScrubberRight(x.toFloat())
                }

                updateScrubbing(scrubberPosition)

                updateScrubberLayout()
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!isPressed) {
                    return false
                }

                // ACTION_CANCEL abandons the scrub. ACTION_UP commits it as a seek.
                stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                return true
            }
            else -> return false
        }

        return false
    }

    /**
     * DPAD left/right keys shift the position even if not in the pressed state, and center/enter
     * ends a scrub in the pressed state. Key events are not handled while seeking is disabled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!seekEnabled) {
            return super.onKeyDown(keyCode, event)
        }
        val positionIncrement = positionIncrement
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                return if (shiftPosition(-positionIncrement)) {
                    removeCallbacks(hideThumbRunnable)
                    // Stops scrubbing after 1sec
                    postDelayed(hideThumbRunnable, 1000L)
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                return if (shiftPosition(positionIncrement)) {
                    removeCallbacks(hideThumbRunnable)
                    postDelayed(hideThumbRunnable, 1000L)
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> if (isPressed) {
                stopScrubbing(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the posted poll from continuing after detach.
        stopProgress()
    }

    open fun drawUnplayed(canvas: Canvas) {
        // draw unplayed 100%
        val barTop = progressBar.centerY() - progressBar.height() / 2
        val barBottom = barTop + progressBar.height()

        val unplayedRect = RectF(
            progressBar.left.toFloat(),
            barTop.toFloat(),
            progressBar.right.toFloat(),
            barBottom.toFloat())

        val playedPath = Path()
        playedPath.addRoundRect(unplayedRect,
            barCornerRadius,
            barCornerRadius,
            Path.Direction.CW)
        canvas.drawPath(playedPath, unplayedPaint)
    }

    open fun drawBuffered(canvas: Canvas) {
        // draw buffered part beyond the played part
        val barTop = progressBar.centerY() - progressBar.height() / 2
        val barBottom = barTop + progressBar.height()

        val bufferedLeft = bufferedBar.right
        val bufferedUnplayLeft = bufferedBar.left.coerceAtLeast(scrubberBar.right)

        if (bufferedLeft > bufferedUnplayLeft) {
            val combinedRect = RectF(
                (bufferedUnplayLeft-barCornerRadius).coerceAtLeast(0f),
                barTop.toFloat(),
                bufferedLeft.toFloat(),
                barBottom.toFloat())
            val bufferPath = Path()
            bufferPath.addRoundRect(combinedRect,
                barCornerRadius,
                barCornerRadius,
                Path.Direction.CW)
            canvas.drawPath(bufferPath, bufferedPaint)
        }
    }

    open fun drawTransparentRegion(canvas: Canvas) {
        // draw transparent buffered -> duration 100%
        val barTop = progressBar.centerY() - progressBar.height() / 2
        val barBottom = barTop + progressBar.height()

        val right = bufferedBar.right
        // The region starts after both the buffered and the played ends.
        val bufferedUnplayLeft = progressBar.left.coerceAtLeast(right).coerceAtLeast(scrubberBar.right)
        if (bufferedUnplayLeft < progressBar.right) {
            canvas.drawRect(
                bufferedUnplayLeft.coerceAtLeast(0).toFloat(),
                barTop.toFloat(),
                progressBar.right.toFloat(),
                barBottom.toFloat(),
                transparentPaint)
        }
    }

    open fun drawPlayed(canvas: Canvas) {
        // draw played 0% ~ [position]%%
        val barTop = progressBar.centerY() - progressBar.height() / 2
        val barBottom = barTop + progressBar.height()

        if (scrubberBar.width() > 0) {
            val playedRect = RectF(
                scrubberBar.left.toFloat(),
                barTop.toFloat(),
                scrubberBar.right.toFloat(),
                barBottom.toFloat())
            val playedPath = Path()
            playedPath.addRoundRect(playedRect,
                barCornerRadius,
                barCornerRadius,
                Path.Direction.CW)
            canvas.drawPath(playedPath, playedPaint)
        }
    }

    open fun drawThumb(canvas: Canvas) {
        if (duration <= 0)
            return
        // While pressed or seeking, the thumb follows scrubPosition rather than the played
        // position, so polling does not pull it back under the finger.
        val scrubberCX = (progressBar.left +
                (progressBar.width() * (if (isPressed || isSeeking) scrubPosition else position) / duration).toInt())
            .coerceAtLeast(scrubberBar.left)
            .coerceAtMost(progressBar.right)
        val thumbRadius = ((if (isPressed || isFocused) thumbDragSize else thumbSize) / 2).toFloat()
        canvas.drawCircle(scrubberCX.toFloat(),
            scrubberBar.centerY().toFloat(),
            thumbRadius,
            thumbPaint)
    }

    /**
     * Updates the scrub position and notifies the listeners while scrubbing
     */
    open fun updateScrubbing(scrubPosition: Long) {
        if (this.scrubPosition == scrubPosition) {
            return
        }

        // This is stored even when seeking is canceled or disabled, so the thumb still follows
        // input.
        this.scrubPosition = scrubPosition
        // return if seek is canceled or disabled
        if (seekCanceled || !seekEnabled) {
            return
        }

        uiContext?.dispatchEvent {
            // The event carries the previous seekPending, so the first progress event after
            // startScrubbing reports false. The position is truncated to Int.
            onDrawingSeekProgress(this@DrawingSeekProgressBar, scrubPosition.toInt(), seekPending)
        }
        seekPending = true
    }

    override fun onControlsShown() {
        super<UiEventListener>.onControlsShown()
    }

    override fun onControlsHidden() {
        uiContext?.let {
            if (it.player?.isPrepared == true && uiContext?.controlsVisible?.value == false) {
                seekEnabled = true
            }
        }
        uiContext?.castable?.let {
            // While castable, progress polling keeps running.
            if (it.value) return
        }

        stopProgress()
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, horizontalOffset: Float) {
        seekEnabled = false
        stopProgress()
    }

    override fun onCastEvent(castEvent: CastEvent) {
        super<UiEventListener>.onCastEvent(castEvent)
    }

    override fun onAdEvent(event: AdEvent) {
        super<EventListener>.onAdEvent(event)
    }

    override fun onPlayStarted() {
        super<EventListener>.onPlayStarted()
    }

    override fun onLoaded() {
        super<EventListener>.onLoaded()
    }

    override fun onSeekStarted(position: Long, fromUser: Boolean) {
        super<EventListener>.onSeekStarted(position,fromUser)
    }

    override fun onSeekStarted(position: Long, contentPosition: Long, fromUser: Boolean) {
        super<EventListener>.onSeekStarted(position, contentPosition, fromUser)
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        // Polling resumes only while the view is visible.
        if (visibility == View.VISIBLE) {
            restartProgress()
        }
        isSeeking = false
    }

    open fun updateSeekEnabled() {
        uiContext?.let { uiContext ->
            val isEnabled =
                if (uiContext.streamType.value != StreamType.AD &&
                    uiContext.castSeekable.value
                ) {
                    // Seeking is allowed only for non-ad, cast-seekable streams that are not
                    // finished and whose controls are hidden.
                    uiContext.player?.state != ZenteMex.State.FINISHED &&
                            !uiContext.controlsVisible.value
                } else {
                    false
                }
            seekEnabled = isEnabled
        }
    }

    open fun updateVisibility() {
        uiContext?.let { uiContext ->
            visibility = if (uiContext.castSeekable.value || uiContext.seekBarVisible.value ||
                    uiContext.streamType.value == StreamType.AD
            ) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onError(e: ZenteMexException) {
        super<EventListener>.onError(e)
    }

    companion object {
        private const val MIN_UPDATE_DELAY_MS = 500L
        private const val DEFAULT_BAR_CORNER_RADIUS = 1.5f
        private const val DEFAULT_BAR_HEIGHT = 3.0f
        private const val DEFAULT_TOUCH_TARGET_HEIGHT = 26.0f
        private const val DEFAULT_THUMB_SIZE = 11.0f
        private const val DEFAULT_THUMB_DRAG_SIZE = 19.0f
        private const val DEFAULT_PADDING = 0.0f
        private const val SCRUB_SLOP_FACTOR = 1
        private const val MAX_UPDATE_DELAY_MS = 1000L
        private const val DEFAULT_SCRUB_STEPS = 20
    }
}
