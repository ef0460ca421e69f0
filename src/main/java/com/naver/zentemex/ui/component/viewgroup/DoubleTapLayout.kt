package com.naver.zentemex.ui.component.viewgroup

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.extensions.isInbound
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import com.naver.zentemex.scheduler.runOnMainThread

/**
 * 더블탭 제스처를 처리하는 Layout 입니다.
 */
class DoubleTapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    EventListener,
    ZenteMexUi,
    UiEventListener,
    VideoGestureDetector.VideoGestureListener {

    companion object {
        // 더블탭 시 기본 지정 offset(second)
        private const val DEFAULT_SEEK_OFFSET_SECOND = 10
    }

    private var uiContext: PrismUiContext? = null

    // 앞으로 seek 한 뒤 일시정지 상태이면 재생할지 여부
    private var resumeOnSeek: Boolean = false

    /* 더블탭 이펙트가 실행 중인지 여부 */
    @Volatile
    private var doubleTapSeekExecuting = false

    private var seekTask: DoubleTapAsyncTask? = null

    /* seek 시 지정된 offset(second) */
    var seekOffsetSecond: Int = DEFAULT_SEEK_OFFSET_SECOND

    /* 연속된 더블탭 시 사이드 더블탭 이펙트 영역도 터치 가능여부 */
    var continuousSingleTapEnabled: Boolean = true

    /* seekOffset을 누적해서 한번에 seek 수행 */
    private val pendingSeekQueue: ConcurrentLinkedQueue<Long> = ConcurrentLinkedQueue()

    /* 이전 seek 이 끝나서 다음 누적 seek 을 수행할 수 있는지 여부 */
    @Volatile
    private var seekReady = true

    /* 더블탭 seek 허용 여부 (영상 범위를 벗어나면 비활성화) */
    private var doubleTapAllowed = true

    private val leftEffect: View? by lazy { findViewById<View>(R.id.C2) }

    private val rightEffect: View? by lazy { findViewById<View>(R.id.J4) }

    init {
        // Attribute defaults are the field initial values, so the view works without any styled
        // attributes.
        context.obtainStyledAttributes(attrs, R.styleable.yd).apply {
            seekOffsetSecond =
                getInt(R.styleable.yd_seekOffsetSecond, DEFAULT_SEEK_OFFSET_SECOND)
            continuousSingleTapEnabled =
                getBoolean(R.styleable.yd_continuousSingleTapEnabled, continuousSingleTapEnabled)
            resumeOnSeek = getBoolean(R.styleable.yd_resumeOnSeek, resumeOnSeek)
            recycle()
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.run {
            // Seekability only re-enables the layout while playback has not finished.
            this.castSeekable.subscribe { isSeekable ->
                if (this.playerState.value != ZenteMex.State.FINISHED) {
                    this@DoubleTapLayout.setEnabled(isSeekable)
                }
            }
            playerState.subscribe { state ->
                if (state == ZenteMex.State.FINISHED) {
                    this@DoubleTapLayout.cancelSeekTask()
                }
            }
            // The layout is disabled while controls are shown and re-enabled when they hide, if
            // seekable and not finished.
            controlsVisible.subscribe {
                if (it) {
                    if (castSeekable.value) {
                        this@DoubleTapLayout.setEnabled(false)
                    }
                } else {
                    if (castSeekable.value && playerState.value != ZenteMex.State.FINISHED) {
                        this@DoubleTapLayout.setEnabled(true)
                    }
                }
            }
            // Muting during a running effect drops queued offsets and stops the task.
            muted.subscribe {
                if (it && this@DoubleTapLayout.doubleTapSeekExecuting) {
                    this@DoubleTapLayout.cancelSeekTask()
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Hiding the controls ends the effect, which also lets the background loop exit, and clears
     * the seek and bounds guards.
     */
    override fun onControlsHidden() {
        setDoubleTapSeekExecuting(false)
        seekReady = true
        doubleTapAllowed = true
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        seekReady = true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // While the effect runs with continuous taps on, double taps are ignored because single
        // clicks on the side effects take over.
        return if (!doubleTapSeekExecuting || !continuousSingleTapEnabled) {
            if (uiContext?.subtitleOn?.value == true) {
                return false
            }
            handleTap(event.x, event.y)
            super.onDoubleTap(event)
        } else {
            false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is emptied with the task, so that a tap after the next attach starts a new one.
        cancelSeekTask()
    }

    /**
     * Clearing the queue first keeps a stale offset from being applied by a later task.
     */
    private fun cancelSeekTask() {
        pendingSeekQueue.clear()
        seekTask?.cancel(true)
        seekTask = null
    }

    private fun startSeekTask() {
        setDoubleTapSeekExecuting(true)
        // Only one task runs at a time; any previous one is cancelled before a new one starts.
        seekTask?.cancel(true)
        seekTask = DoubleTapAsyncTask()
        seekTask?.execute(null)
    }

    private fun handleTap(x: Float, y: Float) {
        if (!isInbound(x.toInt(), y.toInt()) || player == null || isEnabled.not() || doubleTapAllowed.not() ||
            player!!.isContentPlaying || player!!.isPrepared.not()
        ) return

        if (uiContext?.paused?.value == true) {
            return
        }

        if (uiContext?.liveMode?.value == true) {
            return
        }

        if (x < width / 2f) {
            // Left Seek
            if (uiContext?.playerState?.value != ZenteMex.State.PLAYING &&
                player!!.currentPosition == 0L
            ) {
                return
            }
            // 연속된 더블탭 시 왼쪽 영역 터치 선택사항
            if (continuousSingleTapEnabled) {
                leftEffect?.apply {
                    // Lets a single click on the left effect repeat the same tap while the effect
                    // is shown; it reuses the coordinates of the double tap that set it.
                    setOnClickListener {
                        handleTap(x, y)
                    }
                }
            }
            // The task is started before the first offset is queued; the loop keeps running
            // because doubleTapSeekExecuting is already true.
            if (pendingSeekQueue.isEmpty() && !doubleTapSeekExecuting) {
                startSeekTask()
            }
            // Offsets are queued in milliseconds, negative for left seeks.
            pendingSeekQueue.add(TimeUnit.SECONDS.toMillis(-seekOffsetSecond.toLong()))
        } else {
            // Right Seek
            if (uiContext?.playerState?.value != ZenteMex.State.PLAYING &&
                player!!.currentPosition >= player!!.duration
            ) {
                return
            }
            // 연속된 더블탭 시 오른쪽 영역 터치 선택사항
            if (continuousSingleTapEnabled) {
                rightEffect?.apply {
                    // 오른쪽 사이드 이펙트 클릭 시 연속된 더블탭 실행
                    setOnClickListener {
                        // Clicks on the right effect only seek while the double-tap effect is
                        // visible.
                        if (doubleTapSeekExecuting) {
                            handleTap(x, y)
                        }
                    }
                }
            }
            if (pendingSeekQueue.isEmpty() && !doubleTapSeekExecuting) {
                startSeekTask()
            }
            pendingSeekQueue.add(TimeUnit.SECONDS.toMillis(seekOffsetSecond.toLong()))
        }
        uiContext?.dispatchEvent {
            onDoubleTapOffset(
                if (x < width / 2f) {
                    DoubleTapAction.LEFT
                } else {
                    DoubleTapAction.RIGHT
                },
                x
            )
        }
        uiContext?.dispatchEvent {
            onDoubleTapSeek(
                if (x < width / 2f) {
                    DoubleTapAction.LEFT
                } else {
                    DoubleTapAction.RIGHT
                },
                x,
                seekOffsetSecond
            )
        }
    }

    private val player: ZenteMex? get() = uiContext?.player

    /**
     * Fades only on an actual change, so repeated calls with the same value do not restart the
     * animation.
     */
    private fun setDoubleTapSeekExecuting(value: Boolean) {
        if (doubleTapSeekExecuting != value) {
            fadeVisibility(if (value) VISIBLE else INVISIBLE, duration = 300L)
        }
        doubleTapSeekExecuting = value
    }

    @SuppressLint("StaticFieldLeak")
    inner class DoubleTapAsyncTask : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            // Busy-polls without sleeping until the effect is hidden and the queue is drained; the
            // loop ends when the task is cancelled, or when doubleTapSeekExecuting is false and no
            // offsets are pending.
            while (!isCancelled) {
                if (doubleTapSeekExecuting || pendingSeekQueue.isNotEmpty()) {
                    if (pendingSeekQueue.isNotEmpty() && seekReady) {
                        val state = player?.state
                        // While buffering, queued offsets are left in place and polling repeats,
                        // so taps made during buffering are merged into the next seek.
                        if (state == ZenteMex.State.BUFFERING) continue
                        var offset = 0L
                        // Drains every queued offset into one sum, e.g. three right taps at 10 s
                        // give 30000 ms and a single seek.
                        while (pendingSeekQueue.isNotEmpty()) {
                            offset += pendingSeekQueue.poll() ?: 0L
                        }
                        player?.run {
                            // Blocks the next merged seek until onSeekFinished sets seekReady
                            // back to true.
                            seekReady = false
                            runOnMainThread {
                                // Position is read on the main thread at the moment of the seek,
                                // so the sum applies to the latest playback position.
                                val newPosition = currentPosition + offset
                                // 더블탭을 동영상 끝까지 했으면 비활성화, 왼쪽으로 동영상 처음을 넘어갔으면 비활성화
                                if (newPosition >= duration || newPosition < 0L) {
                                    // Once a seek would pass either end, further double taps are
                                    // refused until onControlsHidden resets the flag.
                                    doubleTapAllowed = false
                                }
                                // Clamps into [0, duration]; e.g. position 5000 with offset -10000
                                // seeks to 0.
                                val seekPosition =
                                    newPosition.coerceAtLeast(0L)
                                        .coerceAtMost(duration)
                                seekTo(
                                    seekPosition
                                )
                                // Resumes only for a forward seek of at least timeShift, with an
                                // ad present and the state read before the seek being PAUSED.
                                if (offset > 0 && resumeOnSeek) {
                                    if (offset >= timeShift) {
                                        if (uiContext?.hasAd?.value == true
                                            && state == ZenteMex.State.PAUSED
                                        ) {
                                            play()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    continue
                }
                break
            }
            return null
        }
    }
}
