package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.isLollipopOrLater
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.dpToPx

/**
 * [SeekBar] that shows the current playback position and buffered position,
 * and updates them every 500 milliseconds.
 */
class SeekProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr),
        ZenteMexUi, UiEventListener, EventListener {
    private var uiContext: PrismUiContext? = null

    var seekCanceled = false
        set(value) {
            field = value
            // Setting this to true ends any drag at once; onStopTrackingTouch then skips the seek
            // but still shows the controls.
            if (value) onSeekBarChangeListener.onStopTrackingTouch(this)
        }
    private var seeking = false
    private var seekByUser = false

    private var thumbDrawable: Drawable? = null
    private val progressUpdater = Runnable { updateProgress() }
    private var contentProgressDrawable: Drawable? = null
    private var contentThumbDrawable: Drawable? = null
    private var animateProgress: Boolean = false
    var seekEnabled: Boolean = true
        set(value) {
            field = value
            // Disabling during a drag ends the drag first, so seeking does not stay true with no
            // touch to clear it.
            if (!value && seeking) onSeekBarChangeListener.onStopTrackingTouch(this)
            thumb = if (value) thumbDrawable else ContextCompat.getDrawable(context, R.drawable.seek_bar_thumb_hidden)
            // A touch listener returning true consumes every touch, which blocks dragging while
            // seeking is disabled.
            setOnTouchListener { _, _ -> !value }
        }
    private var hideThumbOnFinish: Boolean = false

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags are reported, and none once seeking was canceled or disabled.
            if (!fromUser || seekCanceled || !seekEnabled) return
            uiContext?.dispatchEvent { onSeekProgressChanged(this@SeekProgressBar, progress, fromUser, seekByUser) }
            // After the first reported change the drag counts as a user seek for later events.
            seekByUser = true
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (!seekEnabled) return
            seeking = true
            seekByUser = false

            // Restarting the updates here refreshes progress once and clears animationCanceled for
            // the ticks that follow.
            restartUpdates()
            uiContext?.dispatchEvent { onPlayerReset() }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A detached bar has no player, so it neither seeks nor changes state.
            val uiContext = uiContext ?: return
            seeking = false
            seekByUser = true

            // Clamp to [0, max] before any offset is added, so a stray progress value cannot seek
            // before the start or past the visible window.
            var target = seekBar.progress.toLong().coerceAtLeast(0).coerceAtMost(max.toLong())
            if (!seekCanceled && seekEnabled) {
                var playerDuration = uiContext.player?.duration ?: 0L

                // The bar only covers the last maxDuration of a longer stream, so shift back into the full timeline.
                if (uiContext.lowLatency.value && playerDuration > uiContext.maxDuration) {
                    target += playerDuration - uiContext.maxDuration
                }

                uiContext.player?.seekTo(target)
            }

            uiContext.dispatchEvent { onControlsShown() }
        }
    }

    init {
        val streamType = StreamType.CONTENT
        thumbDrawable = ContextCompat.getDrawable(context, streamType.seekBarThumbDrawableId)
        contentProgressDrawable = ContextCompat.getDrawable(context, streamType.seekBarProgressDrawableId)
        contentThumbDrawable = ContextCompat.getDrawable(context, streamType.seekBarThumbDrawableId)
        animateProgress = isLollipopOrLater
        setPadding(resources.displayMetrics.dpToPx(SEEK_PADDING_DP), 0,
                resources.displayMetrics.dpToPx(SEEK_PADDING_DP), 0)
        setOnSeekBarChangeListener(onSeekBarChangeListener)
        context.obtainStyledAttributes(attrs, R.styleable.SeekProgressBar).apply {
            if (hasValue(R.styleable.SeekProgressBar_contentProgress)) {
                contentProgressDrawable = getDrawable(R.styleable.SeekProgressBar_contentProgress)
            }
            if (hasValue(R.styleable.SeekProgressBar_contentThumb)) {
                contentThumbDrawable = getDrawable(R.styleable.SeekProgressBar_contentThumb)
            }
            hideThumbOnFinish = getBoolean(R.styleable.SeekProgressBar_hideThumbOnFinish, false)
            animateProgress = getBoolean(R.styleable.SeekProgressBar_animateProgress, animateProgress)
        }.recycle()
    }

    private var progressAnimator: AnimatorSet = AnimatorSet()
    private var animationCanceled: Boolean = true

    private fun restartUpdates() {
        // Cancel first so two update loops can never be scheduled at once.
        cancelUpdates()
        updateProgress()
        animationCanceled = false
    }

    private fun cancelUpdates() {
        // Setting this flag makes the next update set progress directly instead of animating from
        // a stale position.
        animationCanceled = true
        progressAnimator.cancel()
        removeCallbacks(progressUpdater)
    }

    private fun updateProgress() {
        val uiContext = uiContext ?: return
        uiContext.player?.let { player ->
            if (player.duration < 0 && !player.isPrepared) {
                postDelayed(progressUpdater, SEEK_UPDATE_DELAY_MS)
                return
            }
            uiContext.dispatchEvent { onPlaybackProgress(player.currentPosition, player.duration) }
            // While the user drags, the bar is not overwritten, so the thumb stays where the
            // finger is; playback progress is still dispatched.
            if (!seeking) {
                // In low-latency mode with a stream longer than maxDuration, the bar shows only
                // the last maxDuration. Example: duration 600000, maxDuration 120000, position
                // 590000 gives max 120000 and progress 110000.
                val progress = if (uiContext.lowLatency.value && player.duration > uiContext.maxDuration) {
                    max = minOf(player.duration.toInt(), uiContext.maxDuration.toInt())
                    player.currentPosition - (player.duration - uiContext.maxDuration)
                } else {
                    max = player.duration.toInt()
                    player.currentPosition
                }
                // Progress is set directly when updates were just restarted, when the context does
                // not report its workaround as applied, or when animation is off; otherwise both
                // bars animate over one update interval so they move smoothly between ticks.
                if (animationCanceled || !uiContext.workaroundApplied || !animateProgress) {
                    secondaryProgress = player.bufferedPosition.toInt()
                    setProgress(progress.toInt())
                } else {
                    progressAnimator = AnimatorSet().apply {
                        playTogether(
                                ObjectAnimator.ofInt(this@SeekProgressBar, "progress", progress.toInt()),
                                ObjectAnimator.ofInt(this@SeekProgressBar, "secondaryProgress", player.bufferedPosition.toInt())
                        )
                        duration = SEEK_UPDATE_DELAY_MS
                        start()
                    }
                }
            }
        }
        // The updater reschedules itself, so updates run every 500 ms until cancelUpdates removes
        // the callback.
        postDelayed(progressUpdater, SEEK_UPDATE_DELAY_MS)
    }

    fun isSeeking(): Boolean = seeking

    fun setSeeking(value: Boolean) {
        this.seeking = value
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.playerState.subscribe { state ->
            when (state) {
                ZenteMex.State.FINISHED -> {
                    // When playback finishes, further seeks are dropped and the bar is pinned at
                    // its end.
                    seekCanceled = true
                    cancelUpdates()

                    progress = max
                    progressDrawable = if (uiContext.streamType.value == StreamType.OUT_STREAM_AD)
                        ContextCompat.getDrawable(context, uiContext.streamType.value.seekBarProgressDrawableId)
                    else
                        contentProgressDrawable

                    // With hideThumbOnFinish set, the thumb is hidden and kept hidden, since
                    // thumbDrawable is replaced too.
                    if (hideThumbOnFinish) {
                        seekEnabled = false
                        thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_thumb_hidden)
                        thumbDrawable = thumb
                    }
                }
                ZenteMex.State.STOPPED, ZenteMex.State.ERROR -> seekCanceled = true
                else -> { }
            }
        }
        uiContext.castSeekable
            .combineSubscribe(uiContext.streamType) { (castSeekable, streamType) ->
                if (uiContext.playerState.value == ZenteMex.State.FINISHED) return@combineSubscribe

                if (streamType == StreamType.CONTENT) {
                    thumbDrawable = contentThumbDrawable
                } else {
                    thumbDrawable = ContextCompat.getDrawable(context, if (seekEnabled) streamType.seekBarThumbDrawableId else R.drawable.seek_bar_thumb_hidden)
                }
                progressDrawable = if (streamType == StreamType.CONTENT) {
                    contentProgressDrawable
                } else {
                    ContextCompat.getDrawable(context, streamType.seekBarProgressDrawableId)
                }
                // AD streams always override castSeekable and stay visible but not seekable.
                seekEnabled = castSeekable
                if (streamType == StreamType.AD) {
                    seekEnabled = false
                    visibility = View.VISIBLE
                } else if (!castSeekable && !uiContext.castable.value && streamType != StreamType.AD) {
                    visibility = View.INVISIBLE
                }
            }
        uiContext.controlsVisible.subscribe { controlsVisible ->
            if (uiContext.castSeekable.value &&
                    uiContext.player?.state != ZenteMex.State.FINISHED &&
                    uiContext.streamType.value != StreamType.AD
            ) {
                // The bar can be dragged only while the controls are hidden.
                seekEnabled = !controlsVisible
            }
        }
        uiContext.muted.subscribe { mute ->
            if (mute) {
                // Seeking is re-enabled only when every condition in updateSeekEnabled holds;
                // seekCanceled is then cleared so drags seek again.
                updateSeekEnabled()
                seekCanceled = false
                restartUpdates()
            } else {
                cancelUpdates()
            }
        }
        uiContext.streamType.subscribe {
            // A stream type change during a drag ends it, which seeks within the old stream's
            // range.
            if (isSeeking()) onSeekBarChangeListener.onStopTrackingTouch(this)
        }
    }

    private fun updateSeekEnabled() {
        val uiContext = uiContext ?: return
        if (uiContext.streamType.value == StreamType.AD ||
                !uiContext.castSeekable.value ||
                uiContext.player?.isPrepared != true ||
                uiContext.controlsVisible.value
        ) return
        seekEnabled = true
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Marking the seek canceled first means a pending drag end after detaching never seeks.
        seekCanceled = true
        this.uiContext = null
    }

    override fun onControlsHidden() {
        uiContext?.player?.let { player -> if (player.isPrepared) seekEnabled = true }
        // Updates keep running while muted; otherwise hiding the controls stops them.
        if (uiContext?.muted?.value != true) cancelUpdates()
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, horizontalOffset: Float) {
        seekEnabled = false
        cancelUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelUpdates()
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        // Updates resume after a seek only if the bar is visible.
        if (this.visibility == View.VISIBLE) restartUpdates()
    }

    companion object {
        private const val SEEK_UPDATE_DELAY_MS = 500L
        private const val SEEK_PADDING_DP = 12f
    }
}
