package com.naver.zentemex.ui.component.advertise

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
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.isLollipopOrLater
import com.naver.zentemex.ui.extensions.isNotGladAd
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdEvent
import kotlin.jvm.JvmOverloads

/**
 * 광고 프로그래스바.
 */
open class AdProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(
    context, attrs, defStyleAttr
), ZenteMexUi, UiEventListener, EventListener {

    /**
     * UI가 붙은 컨텍스트
     */
    var uiContext: PrismUiContext? = null

    /** 플레이어의 재생 위치를 UI에 반영하기 위한 Runnable 입니다. */
    private val progressRunnable = object: Runnable {
        override fun run() {
            updateProgress()
        }
    }

    private var progressAnimator = AnimatorSet().setDuration(ANIMATION_DURATION_MS)
    private var hidden = true
    private var animateProgress = isLollipopOrLater

    init {
        setProgressDrawable(
            ContextCompat.getDrawable(context, R.drawable.N3))
        isIndeterminate = false

        context.obtainStyledAttributes(
            attrs,
            R.styleable.W
        ).apply {
            // The XML attribute overrides the default, which is on only for Lollipop or later.
            animateProgress = getBoolean(R.styleable.W_animateProgress, animateProgress)
            recycle()
        }
    }

    /**
     * 애니메이션 취소
     */
    private fun cancelAnimations() {
        // Listeners are removed before cancel so that end or cancel callbacks from old animators
        // do not run.
        progressAnimator.childAnimations.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()

        clearAnimation()
    }
    /** 스트림 타입과 재생 상태에 따라 프로그래스바를 표시하거나 숨긴다. */
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.streamType.combineSubscribe(uiContext.playerState) { (streamType, playbackState) ->
            when {
                streamType != StreamType.AD -> {
                    this.visibility = GONE
                }

                playbackState == ZenteMex.State.PAUSED
                        || playbackState == ZenteMex.State.PLAYING -> {
                    // While muted, show() is skipped and the bar keeps its current visibility.
                    if (!uiContext.muted.value) {
                        show()
                    }
                }

                playbackState == ZenteMex.State.STOPPED
                        || playbackState == ZenteMex.State.FINISHED -> {
                    resetProgress()
                    hide()
                }

                else -> {
                    Unit
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        hide()
    }

    fun show() {
        // Calling hide() first cancels running animators and removes any queued runnable, so
        // repeated show() calls never stack two polling loops.
        hide()
        updateProgress()

        this.visibility = VISIBLE
        hidden = false
    }


    fun hide() {
        hidden = true
        this.visibility = INVISIBLE

        cancelAnimations()
        removeCallbacks(progressRunnable)
    }


    fun resetProgress() {
        this.progress = 0
        this.secondaryProgress = 0
        // Max becomes zero, so nothing is drawn until updateProgress() sets a duration again.
        this.max = 0
    }

    override fun setVisibility(visibility: Int) {
        // Every visibility change passes through here; when the check fails, the bar is forced to
        // GONE whatever value was requested.
        if (uiContext?.player.isNotGladAd()) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(GONE)
        }
    }

    fun updateProgress() {
        val player = uiContext?.player
        if (player != null && player.isContentPlaying && player.isPrepared) {
            uiContext?.dispatchEvent {
                this.onPlaybackProgress(player.currentPosition, player.duration)
            }
            // Max is set before progress so the new position is not clamped against an old or zero
            // max.
            max = player.duration.toInt()

            // Animation runs only when visible and enabled; when hidden, or when animation is off,
            // values are set directly so no animator fights the next update.
            if (!hidden && (uiContext == null || uiContext?.workaroundApplied == true) && animateProgress) {
                // Each tick replaces the previous 400 ms animation, which starts from the current
                // drawn progress, so the bar eases toward the new position within the 500 ms
                // interval.
                cancelAnimations()
                progressAnimator = AnimatorSet().setDuration(ANIMATION_DURATION_MS)
                progressAnimator.apply {
                    playTogether(
                        ObjectAnimator.ofInt(
                            this@AdProgressBar, "progress",
                            this@AdProgressBar.progress, player.currentPosition.toInt()
                        ),
                        ObjectAnimator.ofInt(
                            this@AdProgressBar, "secondaryProgress",
                            this@AdProgressBar.secondaryProgress, player.bufferedPosition.toInt()
                        )
                    )
                }.start()
            } else {
                this.secondaryProgress = player.bufferedPosition.toInt()
                this.progress = player.currentPosition.toInt()
            }
        }
        // Reschedules itself on every call, even when the player is not ready, so polling
        // continues every 500 ms until hide() removes the callback.
        postDelayed(progressRunnable, UPDATE_INTERVAL_MS)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        if (visible) {
            hide()
        } else {
            val isAdStreamType = uiContext?.streamType?.value == StreamType.AD
            val isPlayerPlaying = uiContext?.player?.isContentPlaying == true
            val isPlayerFinish = uiContext?.playerState?.value == ZenteMex.State.FINISHED
            // Settings closing only restores the bar during ad playback; in other states
            // visibility is left as it is.
            if (isAdStreamType && isPlayerPlaying) {
                if (isPlayerFinish) {
                    hide()
                } else {
                    show()
                }
            }
        }
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // Any of these events ends the ad, so the bar is removed and its values cleared.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.SKIPPED,
            AdEvent.AdEventType.COMPLETED -> {
                this.visibility = GONE
                resetProgress()
            }

            AdEvent.AdEventType.LOADED -> {
                // Shown later by the state subscription when the ad actually plays.
                this.visibility = GONE // onAdEvent LOADED 이벤트에서 show하지 않고, 광고가 재생될 때 show하도록
            }

            else ->{
                Unit
            }
        }
    }

    companion object {

        private const val UPDATE_INTERVAL_MS = 500L
        private const val ANIMATION_DURATION_MS = 400L
    }
}
