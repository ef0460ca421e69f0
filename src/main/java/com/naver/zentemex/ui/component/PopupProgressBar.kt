package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.listener.UiEventListener

internal class PopupProgressBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(
    context,
    attributes,
    defStyleAttr
),
    ZenteMexUi,
    UiEventListener,
    EventListener {

    companion object {
        private const val updateIntervalMs = 500L
    }

    private fun updateProgress() {
        val uiContext = uiContext
        val player = uiContext?.player
        if (player != null) {
            // Until the player is prepared or reports a duration, nothing is drawn and polling
            // simply retries.
            if (player.duration >= 0 || player.isPrepared) {

                uiContext?.dispatchEvent { onPlaybackProgress(player.currentPosition, player.duration) }

                // Max tracks duration on every tick so progress and buffered values stay within
                // range.
                max = player.duration.toInt()
                if (!stopped) {
                    with(uiContext) {
                        // With no context or the workaround flag set, values glide over 500 ms
                        // instead of jumping; the animator is replaced each tick.
                        if (this == null || workaroundApplied) {
                            progressAnimator = AnimatorSet().apply {
                                playTogether(
                                    ObjectAnimator.ofInt(
                                        this@PopupProgressBar,
                                        "progress",
                                        player.currentPosition.toInt()
                                    ),
                                    ObjectAnimator.ofInt(
                                        this@PopupProgressBar,
                                        "secondaryProgress",
                                        player.bufferedPosition.toInt()
                                    )
                                )
                                duration = 500
                                start()
                            }
                        } else {
                            secondaryProgress = player.bufferedPosition.toInt()
                            progress = player.currentPosition.toInt()
                        }
                    }
                } else {
                    secondaryProgress = player.bufferedPosition.toInt()
                    progress = player.currentPosition.toInt()
                }
            } else {
                postDelayed(updateRunnable, updateIntervalMs)
                return
            }
        }
        // Every path reschedules itself, so polling runs until stopUpdating removes the callback.
        postDelayed(updateRunnable, updateIntervalMs)
    }

    private fun startUpdating() {
        // Cancels any pending tick first so repeated starts never stack two polling loops.
        stopUpdating()
        updateProgress()
        // Cleared after the first tick, so that first update is set directly rather than animated.
        stopped = false
    }

    private fun stopUpdating() {
        stopped = true
        progressAnimator.cancel()
        removeCallbacks(updateRunnable)
    }

    private val updateRunnable = Runnable {
        updateProgress()
    }
    private var uiContext: PrismUiContext? = null
    private var progressAnimator = AnimatorSet()
    private var stopped = true

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // player events
        uiContext.playerState.subscribe {
            if (it == ZenteMex.State.FINISHED) {
                // On finish the bar is pinned full; an ad stream shows the content drawable
                // instead.
                stopUpdating()
                progress = max
                progressDrawable = ContextCompat.getDrawable(
                    context,
                    if (uiContext.streamType.value == StreamType.AD) StreamType.CONTENT.seekBarProgressDrawableId else uiContext.streamType.value.seekBarProgressDrawableId
                )
            }
        }

        uiContext.streamType.subscribe { streamType ->
            if (uiContext.playerState.value != ZenteMex.State.FINISHED) {
                progressDrawable =
                    ContextCompat.getDrawable(context, streamType.seekBarProgressDrawableId)
                secondaryProgress = 0
                progress = 0

                startUpdating()
            }
        }

        uiContext.liveMode.subscribe {
            if (it) {
                startUpdating()
            } else {
                stopUpdating()
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops polling once off-window; detaching the context alone leaves the loop running.
        stopUpdating()
    }
}
