package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.extensions.isInbound
import com.naver.zentemex.ui.extensions.isNotGladAd
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.resolveKeyAction
import com.naver.zentemex.ui.utils.KeyEventAction
import com.naver.zentemex.videoadvertise.AdEvent

open class OverlayLayout @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr), EventListener, ZenteMexUi,
    UiEventListener,
    VideoGestureDetector.VideoGestureListener {
    private val player: ZenteMex?
        get() = uiContext?.player

    private var seeking = false

    private fun checkPlayerAvailable(): Boolean {
        // When isNotGladAd fails the overlay is forced hidden, and show() returns early, so it
        // cannot appear in that state.
        if (!player.isNotGladAd()) {
            hide(false)
        }
        return player.isNotGladAd()
    }

    private val hideRunnable = Runnable {
        // 재생 중이고 컨트롤이 표시된 상태면 자동으로 숨김.
        if (player?.state == ZenteMex.State.PLAYING) {
            // Auto-hide fires only while playing, while muted.value is true (this class sets it
            // true in show and false in hide) and while no seek is in progress; otherwise the
            // overlay stays until something else hides it.
            if (uiContext?.muted?.value == true && seeking == false) {
                hide(true)
            }
        }
    }

    private fun scheduleAutoHide() {
        // Removing the pending runnable first keeps at most one hide queued, so each call restarts
        // the full HIDE_DELAY_MS (3000 ms) countdown.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.streamType.subscribe {
            checkPlayerAvailable()
        }
        uiContext.playerState.subscribe {

            when (it) {
                ZenteMex.State.LOADING -> hide(false)
                ZenteMex.State.PLAYING ->
                    scheduleAutoHide()
                ZenteMex.State.PAUSED ->
                    scheduleAutoHide()
                // Finished playback keeps the controls on screen with no auto-hide timer.
                ZenteMex.State.FINISHED -> show(false, false)
                else -> {
                }
            }
            checkPlayerAvailable()
        }
        uiContext.replaying.subscribe {
            if (it) {
                this.hide(false)
            }
        }
        uiContext.paused.subscribe {
            if (it && this.player?.isPrepared == true) {
                this.hide(false)
            }
        }
        uiContext.liveMode.subscribe {
            if (it && this.player?.isPrepared == true) {
                this.hide(false)
            }
        }
        uiContext.subtitleOn.subscribe {
            if (it) {
                this.hide(false)
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.hide(false)
        this.uiContext = null
    }

    override fun onPlayerReset() {
        // Marking seeking true keeps the auto-hide runnable from hiding the controls until
        // onControlsShown clears the flag.
        this.seeking = true
        this.show(false, false)
    }

    /**
     * Hiding before super detaches drops the queued hide runnable and resets muted while uiContext
     * is still set.
     */
    override fun onDetachedFromWindow() {
        Logger.error("OverlayLayout", "onDetachedFromWindow")
        this.hide(false)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Logger.error("OverlayLayout", "onInterceptTouchEvent : " + this.player?.isPrepared)
        // Once prepared, any touch restarts the auto-hide timer and the event is never
        // intercepted, so children still receive it.
        if (this.player?.isPrepared == true) {
            this.scheduleAutoHide()
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (!isInbound(event.x.toInt(), event.y.toInt())) {
            return false
        }

        Logger.verbose(TAG, "onSingleTabConfirmed")
        // Taps outside PLAYING or PAUSED, or during live mode, pause, or an ad, fall through
        // unhandled so other listeners can use them.
        if (player?.state != ZenteMex.State.PLAYING && player?.state != ZenteMex.State.PAUSED) {
            return false
        }
        if (uiContext?.liveMode?.value == true) {
            return false
        }
        if (uiContext?.paused?.value == true) {
            return false
        }
        if (uiContext?.adPlaying?.value == true) {
            return false
        }
        // muted true means the controls are visible, so a tap toggles them off instead of showing
        // them again.
        if (uiContext?.muted?.value == true) { // 컨트롤 화면 표시여부 확인
            hide(true)
            return true
        }
        show(true)
        return true
    }

    /**
     * [show]
     *
     * 컨트롤 UI 활성화합니다.
     */
    @JvmOverloads
    open fun show(animate: Boolean, autoHide: Boolean = true) {
        if (!checkPlayerAvailable()) return
        Logger.error("OverlayLayout", "show: animate = $animate")
        if (autoHide) {
            scheduleAutoHide()
        } else {
            removeCallbacks(hideRunnable)
        }
        // Storing animate in isEnabled makes the fade below use controlHideDelay only for animated
        // shows; a non-animated show fades with 0 delay.
        uiContext?.enabled = animate

        fadeVisibility(
            View.VISIBLE,
            if (uiContext?.enabled == true) uiContext?.controlHideDelay ?: 0L else 0L
        )
        // muted doubles as the "controls shown" flag; single taps, the auto-hide runnable and
        // other listeners read it.
        uiContext?.muted?.value = true
        uiContext?.dispatchEvent { onSettingsVisibilityChanged(true) }

    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.SKIPPED
            -> {
                hide(false)
            }
            else -> {
            }
        }
    }

    /**
     * [hide]
     *
     * 컨트롤 UI 비활성화.
     */
    open fun hide(animate: Boolean) {
        Logger.error("OverlayLayout", "hide: animate = $animate")
        removeCallbacks(hideRunnable)
        uiContext?.enabled = animate
        fadeVisibility(
            View.INVISIBLE,
            if (uiContext?.enabled == true) uiContext?.controlHideDelay ?: 0L else 0L
        ) {
            // The settings-visibility event is sent from the fade callback, so listeners learn of
            // the hide only after the fade ends.
            uiContext?.dispatchEvent { onSettingsVisibilityChanged(false) }
        }
        // Cleared at once rather than in the callback, so a tap during the fade already sees the
        // controls as hidden.
        uiContext?.muted?.value = false
    }

    override fun onZoomingChanged(isZooming: Boolean) {
        if (isZooming) {
            this.hide(false)
        }
    }


    override fun onControlsShown() {
        scheduleAutoHide()
        seeking = false
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, horizontalOffset: Float) {
        this.hide(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        player?.run {
            when (resolveKeyAction(keyCode, state)) {
                KeyEventAction.PLAY -> {
                    play()
                    this@OverlayLayout.hide(false)
                }
                KeyEventAction.PAUSE -> {
                    pause()
                    this@OverlayLayout.show(false)
                }
                KeyEventAction.SHOW -> {
                    this@OverlayLayout.show(false)
                }
                KeyEventAction.UNKNOWN -> {
                    // UNKNOWN returns straight away; PLAY, PAUSE and SHOW still reach the same
                    // super call after acting.
                    return super.onKeyDown(keyCode, event)
                }
                else -> {
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "OverlayLayout"
        private const val HIDE_DELAY_MS = 3_000L
    }
}
