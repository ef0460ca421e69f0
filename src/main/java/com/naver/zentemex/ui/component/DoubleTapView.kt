package com.naver.zentemex.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.isInbound
import com.naver.zentemex.ui.listener.VideoGestureDetector
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import com.naver.zentemex.scheduler.runOnMainThread

/**
 * PrismPlayer의 기본 더블탭 제스쳐를 제공하는 UI입니다.
 *
 * @property continuousSingleTapEnabled 더블 탭 효과 중 단일 탭으로 [DoubleTapAction] 동작을 이어서 수행할지 여부. 기본 값은 true
 * @property leftBackgroundImageScaleType 왼쪽 효과 배경 이미지의 [ImageView.ScaleType]. 기본 값은 [ImageView.ScaleType.CENTER_CROP]
 * @property rightBackgroundImageScaleType 오른쪽 효과 배경 이미지의 [ImageView.ScaleType]. 기본 값은 [ImageView.ScaleType.CENTER_CROP]
 * @property seekOffsetSecond Seek하는 offset 값(초)
 */
class DoubleTapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), EventListener, ZenteMexUi, VideoGestureDetector.VideoGestureListener {
    var continuousSingleTapEnabled: Boolean = true

    /**
     * 왼쪽 효과 배경 이미지의 [ImageView.ScaleType]을 설정합니다.
     */
    var leftBackgroundImageScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            // The effect view is updated only when the scale type actually changes.
            if (field != value) {
                field = value
                getLeftEffectView().backgroundView.scaleType = field
            }
        }

    /**
     * 오른쪽 효과 배경 이미지의 [ImageView.ScaleType]을 설정합니다.
     */
    var rightBackgroundImageScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            if (field != value) {
                field = value
                getRightEffectView().backgroundView.scaleType = field
            }
        }

    /**
     * Both effect views are kept in step with the offset they display.
     */
    var seekOffsetSecond: Int = DEFAULT_SEEK_OFFSET_SECOND
        set(value) {
            field = value
            getRightEffectView().seekOffsetSecond = value
            getLeftEffectView().seekOffsetSecond = value
        }

    private var uiContext: PrismUiContext? = null
    private val player: ZenteMex?
        get() {
            return uiContext?.player
        }

    @Volatile
    private var seekScheduled: Boolean = false
    private var asyncTask: DoubleTapAsyncTask? = null
    private val seekQueue: ConcurrentLinkedQueue<Long> = ConcurrentLinkedQueue<Long>()
    @Volatile
    private var seekFinished: Boolean = true
    private var canSeek = true

    private val rightEffectViewLazy = lazy { findViewById<DoubleTapEffectView>(R.id.K4) }
    private val leftEffectViewLazy = lazy { findViewById<DoubleTapEffectView>(R.id.D2) }

    companion object {
        private const val DEFAULT_SEEK_OFFSET_SECOND = 10
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.p0, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cd)
        seekOffsetSecond = typedArray.getInt(
            R.styleable.Cd_seekOffsetSecond,
            DEFAULT_SEEK_OFFSET_SECOND
        )
        continuousSingleTapEnabled =
            typedArray.getBoolean(R.styleable.Cd_continuousSingleTapEnabled, true)

        getRightEffectView().setBackgroundDrawable(
            typedArray.getResourceId(R.styleable.Cd_backgroundDrawable2, R.drawable.Y1)
        )
        getLeftEffectView().setBackgroundDrawable(
            typedArray.getResourceId(R.styleable.Cd_backgroundDrawable, R.drawable.X1)
        )
        // The typed array must be recycled after all attributes have been read.
        typedArray.recycle()
    }

    private fun completeDoubleTap() {
        seekScheduled = false
        seekFinished = true
        canSeek = true
        uiContext?.dispatchEvent {
            onControlsHidden()
        }
    }

    private fun handleDoubleTap(x: Float, y: Float) {
        // Taps outside this view, with no player, while disabled or after reaching either end do
        // nothing.
        if (isInbound(x.toInt(), y.toInt()).not() || player == null || isEnabled.not() || canSeek.not()) {
            return
        }

        if (player!!.isPlayingAd || player!!.isPrepared.not()) {
            return
        }

        if (uiContext?.playerStateNotChanged?.value == true) {
            return
        }

        if (uiContext?.liveModeNotChanged?.value == true) {
            return
        }

        // The left half of the width seeks backward and the right half seeks forward.
        val isLeftSideTap = x < width / 2f
        when {
            isLeftSideTap -> {
                // Skips the backward seek when not playing and already at position 0, since there
                // is nothing to rewind.
                if (uiContext?.playerState?.value != ZenteMex.State.PLAYING &&
                    player!!.currentPosition == 0L
                ) {
                    return
                }
                getLeftEffectView().show()
                // The effect view calls completeDoubleTap when its animation ends, which clears
                // the scheduling flags and hides the controls.
                getLeftEffectView().setOnDoubleTapEffectCompleteListener(this::completeDoubleTap)
                if (continuousSingleTapEnabled) {
                    // While the effect shows, a single tap on it repeats the same double-tap
                    // action at the original coordinates.
                    getLeftEffectView().setOnClickListener {
                        handleDoubleTap(x, y)
                    }
                }
                // The task is started only for the first tap of a burst; later taps just add
                // offsets to the queue the running task is draining.
                if (seekQueue.isEmpty() && seekScheduled.not()) {
                    startSeekTask()
                }
                // A left tap queues a negative offset in milliseconds, e.g. 10 seconds becomes
                // -10000.
                seekQueue.add(TimeUnit.SECONDS.toMillis(-seekOffsetSecond.toLong()))
            }
            else -> {
                // Skips the forward seek when not playing and already at or past the duration.
                if (uiContext?.playerState?.value != ZenteMex.State.PLAYING &&
                    player!!.currentPosition >= player!!.duration
                ) {
                    return
                }
                getRightEffectView().show()
                getRightEffectView().setOnDoubleTapEffectCompleteListener(this::completeDoubleTap)
                if (continuousSingleTapEnabled) {
                    getRightEffectView().setOnClickListener {
                        handleDoubleTap(x, y)
                    }
                }
                if (seekQueue.isEmpty() && seekScheduled.not()) {
                    startSeekTask()
                }
                seekQueue.add(TimeUnit.SECONDS.toMillis(seekOffsetSecond.toLong()))
            }
        }
        uiContext?.dispatchEvent {
            onDoubleTapOffset(
                when {
                    isLeftSideTap -> DoubleTapAction.LEFT
                    else -> DoubleTapAction.RIGHT
                }, x
            )
        }
    }

    private fun startSeekTask() {
        seekScheduled = true
        // Cancels any previous task so only one loop drains the queue.
        asyncTask?.cancel(true)
        asyncTask = DoubleTapAsyncTask()
        asyncTask?.execute()
    }

    /**
     * Clears pending offsets and stops the loop; seekScheduled is not reset here.
     */
    private fun releaseEffects() {
        getLeftEffectView().hide()
        getRightEffectView().hide()
        cancelSeekTask()
    }

    private fun cancelSeekTask() {
        seekQueue.clear()
        asyncTask?.cancel(true)
        asyncTask = null
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Once playback has finished, a change in seekability does not re-enable this view.
        uiContext.castSeekable.subscribe { seekable ->
            if (uiContext.playerState.value != ZenteMex.State.FINISHED) {
                isEnabled = seekable
            }
        }
        uiContext.playerState.subscribe { state ->
            if (state == ZenteMex.State.FINISHED) {
                releaseEffects()
            }
        }
        // Visible controls take over taps, so the view is disabled while they show and re-enabled
        // when they hide, unless playback has finished.
        uiContext.controlsVisible.subscribe { controlsVisible ->
            if (controlsVisible) {
                if (uiContext.castSeekable.value) {
                    isEnabled = false
                }
            } else {
                if (uiContext.castSeekable.value &&
                    uiContext.playerState.value != ZenteMex.State.FINISHED
                ) {
                    isEnabled = true
                }
            }
        }
        // Muting during a seek burst drops the pending seeks and hides the effects.
        uiContext.muted.subscribe { muted ->
            if (muted && seekScheduled) {
                releaseEffects()
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Stops the background loop so it does not keep running after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is emptied with the task, so that a tap after the next attach starts a new one.
        cancelSeekTask()
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return when {
            // During an active burst with continuous taps on, double taps are ignored because
            // single taps on the effect view already seek.
            seekScheduled && continuousSingleTapEnabled -> {
                false
            }
            else -> {
                handleDoubleTap(event.x, event.y)
                super.onDoubleTap(event)
            }
        }
    }

    override fun onSeekFinished(
        position: Long,
        isSeekByUser: Boolean
    ) {
        seekFinished = true
    }

    @SuppressLint("StaticFieldLeak")
    inner class DoubleTapAsyncTask : AsyncTask<Void, Void, Void>() {
        // 큐에 쌓인 seek 오프셋을 합산해 이전 seek가 끝날 때마다 메인 스레드에서 한 번에 seek합니다.
        override fun doInBackground(vararg params: Void?): Void? {
            // Loops without sleeping until scheduling ends and the queue is drained; while a seek
            // is pending or the player is buffering it spins on this background thread.
            while (true) {
                if (isCancelled || (!seekScheduled && seekQueue.isEmpty())) {
                    return null
                }

                // Offsets pile up in the queue while the previous seek runs; they are applied only
                // after onSeekFinished sets seekFinished back to true.
                if (seekQueue.isNotEmpty() && seekFinished) {
                    if (player?.state == ZenteMex.State.BUFFERING) {
                        continue
                    }

                    // Sums every queued offset into one seek, e.g. three left taps at 10 seconds
                    // give -30000 ms.
                    var pendingSeek = 0L
                    while (seekQueue.isNotEmpty()) {
                        pendingSeek += seekQueue.poll() ?: 0L
                    }

                    player?.let { player ->
                        // Blocks the next batch until the player reports the seek finished.
                        seekFinished = false
                        runOnMainThread {
                            // Reads the position on the main thread when the seek runs, so the
                            // target counts from where playback is by then.
                            var targetPosition = player.currentPosition + pendingSeek
                            // Hitting either end disables further double taps until
                            // completeDoubleTap resets canSeek, even though the clamped seek still
                            // runs.
                            if (targetPosition >= player.duration || targetPosition < 0) {
                                canSeek = false
                            }
                            // Clamps to 0..duration, e.g. position 5000 with -10000 seeks to 0.
                            targetPosition = targetPosition.coerceAtLeast(0).coerceAtMost(player.duration)
                            player.seekTo(targetPosition)
                        }
                    }
                }
            }
        }
    }

    private fun getLeftEffectView() = leftEffectViewLazy.value

    private fun getRightEffectView() = rightEffectViewLazy.value
}
