package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.ViewGroup
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState.PLAYING
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

/**
 * OverlayView 와 PlayerView 를 컨테이닝하는 역할을 한다
 **/
class AdUiContainer @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr),
    AdGestureActionView {

    // Views of gfp__ad__ui_container, looked up in the inflated children.
    private val dimmed: View get() = findViewById(R.id.dimmed)
    private val adPlayerView: AdPlayerView get() = findViewById(R.id.adPlayerView)
    private val adOverlayView: AdOverlayView get() = findViewById(R.id.adOverlayView)
    private val simpleProgressBar: AdSeekBar get() = findViewById(R.id.simpleProgressBar)

    private var adInfo: VastAdInfo? = null
    private var attachedToWindow: Boolean = false
    private var progressTimerDisposable: Disposable? = null
    private var toggleComponentVisible: Boolean = false
    private var toggleTimerDisposable: Disposable? = null
    private var videoAdState: VideoAdState = VideoAdState.IDLE
    private var videoPlayer: VideoAdPlayer? = null

    private fun clearToggleTimer() {
        toggleTimerDisposable?.let {
            it.dispose()
            toggleTimerDisposable = null
        }
    }

    private fun hideToggleComponents() {
        toggleComponentVisible = false
        dimmed.visibility = View.GONE
        adPlayerView.visibility = View.GONE
        // The simple progress bar takes the place of the player controls whenever the toggle
        // components are hidden.
        showSimpleProgressBar()
        adOverlayView.hideToggleComponents()
    }

    private fun hideToggleComponentsAfterTimeout() {
        clearToggleTimer()
        // Any pending timeout is cancelled first, so only one hide is ever scheduled; each call
        // restarts the full 3000 ms wait.
        toggleTimerDisposable = Observable.timer(TOGGLE_TIMER_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // The state is checked again when the timer fires: if playback paused or stopped
                // during the 3 s, the controls stay visible.
                if (videoAdState == PLAYING) {
                    hideToggleComponents()
                }
            }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__ui_container, this)
        dimmed.visibility = View.GONE
        adPlayerView.visibility = View.GONE
        updateToggleComponent()
    }

    private fun showSimpleProgressBar() {
        val marginByToggleHide: Int = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimension(R.dimen.gfp__ad__simple_progressbar_margin_bottom_by_toggle_landscape)
        } else {
            resources.getDimension(R.dimen.gfp__ad__simple_progressbar_margin_bottom_by_toggle_portrait)
        }.toInt()
        val marginSide: Int = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimension(R.dimen.gfp__ad__simple_progressbar_margin_left_by_toggle_landscape)
        } else {
            // Margins differ by orientation, so this is recomputed on every hide and on each
            // configuration change rather than cached.
            resources.getDimension(R.dimen.gfp__ad__simple_progressbar_margin_left_by_toggle_portrait)
        }.toInt()
        simpleProgressBar.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).let { param ->
                param.bottomMargin = marginByToggleHide
                param.leftMargin = marginSide
                param.rightMargin = marginSide
            }
        }
        simpleProgressBar.visibility = View.VISIBLE
    }

    private fun showToggleComponents() {
        toggleComponentVisible = true
        dimmed.visibility = View.VISIBLE
        adPlayerView.visibility = View.VISIBLE
        // Shown and hidden states are exclusive: the simple bar is removed while the full controls
        // are visible.
        simpleProgressBar.visibility = View.GONE
        // Auto-hide is armed only in a playing state; while paused the controls stay up until the
        // next tap.
        if (VideoAdState.isPlayingState(videoAdState)) {
            hideToggleComponentsAfterTimeout()
        }
        adOverlayView.showToggleComponents()
    }

    private fun startProgressTimer() {
        // Does nothing while a timer already runs, so repeated attach or initialize calls never
        // stack a second 500 ms subscription.
        progressTimerDisposable ?: run {
            progressTimerDisposable = Observable.interval(0, UPDATE_PROGRESS_TIME_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    updateComponents()
                }
        }
    }

    private fun stopProgressTimer() {
        progressTimerDisposable?.let {
            it.dispose()
            progressTimerDisposable = null
        }
    }

    private fun updateComponents() {
        // Ticks are skipped while hidden, detached or before the player reports a time, so child
        // views never receive a not-ready progress.
        if (this.visibility == View.VISIBLE && attachedToWindow && videoPlayer?.adProgress != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // If any of the three values is null or not a Number, the whole tick is dropped and no
            // child view is updated with partial data.
            val currentPosition: Long = (videoPlayer?.adProgress?.currentTime as? Number)?.toLong() ?: return
            val duration: Long = (videoPlayer?.adProgress?.duration as? Number)?.toLong() ?: return
            val buffered: Long = (videoPlayer?.adProgress?.bufferedTime as? Number)?.toLong() ?: return
            adOverlayView.updateComponents(currentPosition, duration)
            adPlayerView.updateComponents(currentPosition, duration, buffered)
            simpleProgressBar.updateComponents(currentPosition, duration, buffered)
        }
    }

    private fun updateToggleComponent() {
        if (toggleComponentVisible) {
            adOverlayView.showToggleComponents()
        } else {
            showSimpleProgressBar()
            adOverlayView.hideToggleComponents()
        }
    }

    init {
        initViews()
    }

    /**
     * Adds an ad overlay event listener.
     * @param eventListener the event listener to add.
     */
    fun addAdOverlayEventListener(eventListener: AdOverlayEventListener) {
        adOverlayView?.addAdOverlayEventListener(eventListener)
    }

    /**
     * Adds a player event listener.
     * @param eventListener the event listener to add.
     */
    fun addAdPlayerEventListener(eventListener: AdPlayerViewEventListener) {
        adPlayerView?.addPlayerEventListener(eventListener)
    }

    /**
     * AdUiContainer 초기화
     * AdOverlayView, PlayerView 에 ad 정보를 넘기고 초기화.
     */
    fun initialize(adInfo: VastAdInfo, videoPlayer: VideoAdPlayer) {
        this.adInfo = adInfo
        this.videoPlayer = videoPlayer
        adOverlayView.setAdInfo(adInfo)
        adPlayerView.adInfo = adInfo
        adPlayerView.videoPlayer = videoPlayer
        // Stop before start: startProgressTimer skips when a timer exists, so this forces a fresh
        // interval that ticks at once (initial delay 0) for the new player.
        stopProgressTimer()
        startProgressTimer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        startProgressTimer()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the current toggle state so the simple bar margins match the new orientation.
        updateToggleComponent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared before stopping timers so a tick already queued on the main thread skips its
        // update.
        attachedToWindow = false
        stopProgressTimer()
        // Dropping the pending hide here keeps a detached view from changing visibility later.
        clearToggleTimer()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // During playback every touch restarts the 3 s auto-hide but returns false, so the event
        // still reaches the children instead of being intercepted here.
        if (videoAdState == PLAYING) {
            GfpLogger.d(LOG_TAG, "onInterceptTouchEvent")
            hideToggleComponentsAfterTimeout()
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 플레이어 상태를 갱신하고, 재생 중이면 일정 시간 후 컨트롤 UI를 숨긴다
     */
    fun onVideoStateChanged(state: VideoAdState) {
        videoAdState = state
        // Entering PLAYING arms the auto-hide even when the controls are already hidden; the hide
        // then just repeats the hidden state.
        if (state == PLAYING) {
            hideToggleComponentsAfterTimeout()
        }
    }

    /**
     * 각 하위 컴포넌트가 소유한 릴소스를 해제한다
     **/
    fun release() {
        stopProgressTimer()
        clearToggleTimer()
        adOverlayView?.release()
        adPlayerView?.release()
        // The player reference is dropped last; a later initialize is needed before progress can
        // be read again.
        videoPlayer = null
    }

    /**
     * Removes an ad overlay event listener.
     * @param eventListener the event listener to remove.
     */
    fun removeAdOverlayEventListener(eventListener: AdOverlayEventListener) {
        adOverlayView?.removeAdOverlayEventListener(eventListener)
    }

    /**
     * Removes an ad player event listener.
     * @param eventListener the event listener to remove.
     */
    fun removeAdPlayerEventListener(eventListener: AdPlayerViewEventListener) {
        adPlayerView?.removePlayerEventListener(eventListener)
    }

    /**
     * A single tap flips between the full controls and the simple progress bar.
     */
    override fun singleTapConfirmed() {
        if (toggleComponentVisible) {
            hideToggleComponents()
        } else {
            showToggleComponents()
        }
    }

    companion object {
        private val LOG_TAG: String = AdUiContainer::class.java.simpleName

        private const val UPDATE_PROGRESS_TIME_INTERVAL: Long = 500
        private const val TOGGLE_TIMER_MILLIS: Long = 3000
    }
}
