package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate
import com.naver.gfpsdk.neonplayer.videoadvertise.util.TimeStringFormatter
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo

import java.text.MessageFormat
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

internal class AdControllerOverlayView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), AdGestureActionView, View.OnClickListener {

    private lateinit var root: View
    private lateinit var dimmed: View
    private lateinit var bottomController: View
    private lateinit var playControlButton: ImageButton
    private lateinit var skipButton: ImageView
    private lateinit var skipText: TextView
    private lateinit var iconDisplayView: TextView
    private lateinit var adMoreButton: TextView
    private lateinit var adElectionButton: TextView
    private lateinit var adNoticeText: TextView
    private lateinit var extraAdSeekBar: AdSeekBar
    private lateinit var adSeekBar: AdSeekBar
    private lateinit var durationText: TextView
    private lateinit var currentPositionText: TextView
    private lateinit var initialLoadingView: View
    private lateinit var bufferingView: View

    private var fullScreenEnabled = false
    private var isPlaying = false
    private var disableAdComponents = false
    private var hideStream: Disposable? = null
    private var positionStream: Disposable? = null
    private var adToggleTargetComponentVisible = false
    private var attachedToWindow = false
    /**
     * Setting the info refreshes the views that depend on it.
     */
    internal var adInfo: VastAdInfo? = null
        set(value) {
            field = value
            initViews()
        }
    internal var videoPlayer: VideoAdPlayer? = null
        set(value) {
            field = value
            // The callback is never removed from a previously assigned player.
            field?.addCallback(videoPlayerCallback)
            // Restarting the timer ensures exactly one position stream is active for the new
            // player.
            stopPlayTimer()
            startPlayTimer()
        }

    private val timeStringFormatter = TimeStringFormatter()
    /**
     * Copy-on-write lets a listener add or remove itself while a click is being dispatched,
     * without causing a concurrent modification error.
     */
    private val adControllerEventListeners = CopyOnWriteArraySet<AdControllerEventListener>()
    private var savedInitialLoadingViewVisibility = View.GONE
    private var savedBufferingViewVisibility = View.GONE
    /**
     * Resolved once at construction and used to colour the countdown number.
     */
    private val HIGHLIGHTED_COUNTER_COLOR: Int = ResourcesCompat.getColor(resources, R.color.ad_skip_counter, null)

    override fun singleTapConfirmed() {
        toggleTargetComponentsVisibility()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        if (videoPlayer != null) {
            startPlayTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Once detached, listeners are dropped and both timers disposed, so no callbacks or ticks
        // reach a view that is off screen.
        adControllerEventListeners.clear()
        stopPlayTimer()
        clearHideTimer()
    }

    override fun onClick(v: View?) {
        when {
            v == adMoreButton -> {
                for (listener in adControllerEventListeners) {
                    listener.onClickMoreButton()
                }
            }
            v == skipButton -> {
                for (listener in adControllerEventListeners) {
                    listener.onClickSkipButton()
                }
            }
            v == playControlButton -> {
                for (listener in adControllerEventListeners) {
                    // Passes the requested new state, the inverse of the current selection, which
                    // marks playing.
                    listener.onClickPlayControl(!playControlButton.isSelected)
                }
            }
        }
    }

    private val videoPlayerCallback = object : VideoAdPlayer.VideoAdPlayerCallback {
        override fun onLoading() {
            initialLoadingView.visibility = View.VISIBLE
            // Loading, buffering, end and error all force the tap-toggled controls away and cancel
            // their hide timer.
            hideToggleTargetComponents()
            setPlaying(false)
        }

        override fun onStarted() {
            initialLoadingView.visibility = View.GONE
            bufferingView.visibility = View.GONE
            setPlaying(true)
        }

        override fun onPlay() {
            initialLoadingView.visibility = View.GONE
            bufferingView.visibility = View.GONE
            playControlButton.isSelected = true
            setPlaying(true)
            // The play control is hidden again on playback, so it only appears through a tap
            // toggle.
            playControlButton.visibility = View.GONE
        }

        override fun onBuffering() {
            bufferingView.visibility = View.VISIBLE
            hideToggleTargetComponents()
            setPlaying(false)
        }

        override fun onResume() {
            // Resume is treated exactly like play.
            onPlay()
        }

        override fun onPause() {
            initialLoadingView.visibility = View.GONE
            bufferingView.visibility = View.GONE
            playControlButton.isSelected = false
            setPlaying(false)
        }

        override fun onEnded() {
            initialLoadingView.visibility = View.GONE
            hideToggleTargetComponents()
            setPlaying(false)
        }

        override fun onError() {
            initialLoadingView.visibility = View.GONE
            hideToggleTargetComponents()
            setPlaying(false)
        }

        override fun onVolumeChanged(percentage: Int) {}
    }

    private fun init() {
        root = LayoutInflater.from(context).inflate(R.layout.ad_overlay, this)
        dimmed = root.findViewById(R.id.dimmed)
        bottomController = root.findViewById(R.id.bottomController)
        playControlButton = root.findViewById(R.id.playControlButton)
        skipButton = root.findViewById(R.id.skipButton)
        skipText = root.findViewById(R.id.skipText)
        iconDisplayView = root.findViewById(R.id.iconDisplayView)
        adMoreButton = root.findViewById(R.id.adMoreButton)
        adElectionButton = root.findViewById(R.id.adElectionButton)
        adNoticeText = root.findViewById(R.id.adNoticeText)
        extraAdSeekBar = root.findViewById(R.id.extraAdSeekBar)
        adSeekBar = root.findViewById(R.id.adSeekBar)
        durationText = root.findViewById(R.id.durationText)
        currentPositionText = root.findViewById(R.id.currentPositionText)
        initialLoadingView = root.findViewById(R.id.initialLoadingView)
        bufferingView = root.findViewById(R.id.bufferingView)
        playControlButton.setOnClickListener(this)
        skipButton.setOnClickListener(this)
        adMoreButton.setOnClickListener(this)
        adElectionButton.setOnClickListener(this)
        iconDisplayView.setOnClickListener(this)
        adNoticeText.setOnClickListener(this)
        dimmed.visibility = View.GONE
        // A fresh inflate (full-screen change) picks up the current playing state.
        playControlButton.isSelected = isPlaying
        playControlButton.visibility = View.GONE
    }

    private fun initViews() {
        adInfo?.let { adInfo ->
            adMoreButton.visibility = if (adInfo.videoClickThrough.isNullOrBlank()) View.GONE else View.VISIBLE
            durationText.text = timeStringFormatter.format(adInfo.durationTime)
        }
    }

    fun addAdControllerEventListener(listener: AdControllerEventListener) {
        adControllerEventListeners.add(listener)
    }

    internal fun changeFullScreenMode(fullScreenEnabled: Boolean) {
        setFullScreenEnabled(fullScreenEnabled)
        stopPlayTimer()
        saveComponentVisibility()
        // Full-screen switching re-inflates the whole layout, so the timer is stopped first and
        // the loading and buffering visibility is saved. Both are restored after init, otherwise
        // the fresh views would come back in their default state mid-playback.
        removeAllViews()
        init()
        initViews()
        startPlayTimer()
        restoreComponentVisibility()
    }

    private fun restoreComponentVisibility() {
        initialLoadingView.visibility = savedInitialLoadingViewVisibility
        bufferingView.visibility = savedBufferingViewVisibility
    }

    private fun saveComponentVisibility() {
        savedInitialLoadingViewVisibility = initialLoadingView.visibility
        savedBufferingViewVisibility = bufferingView.visibility
    }

    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        playControlButton.isSelected = isPlaying
    }

    private fun setFullScreenEnabled(fullScreenEnabled: Boolean) {
        this.fullScreenEnabled = fullScreenEnabled
    }

    fun removeAdControllerEventListener(listener: AdControllerEventListener) {
        adControllerEventListeners.remove(listener)
    }

    private fun updateProgress() {
        // Ticks keep arriving while the view is hidden or detached, so these updates are dropped
        // rather than touching views that are not shown.
        if (visibility != View.VISIBLE || !attachedToWindow) {
            return
        }
        // The player reports this value before the video time is known, and updating the bars with
        // it would show a bogus position.
        if (videoPlayer?.adProgress == VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            return
        }
        val currentTime = videoPlayer?.adProgress?.currentTime
        val duration = videoPlayer?.adProgress?.duration
        val bufferedTime = videoPlayer?.adProgress?.bufferedTime
        if (currentTime == null || duration == null || bufferedTime == null) {
            return
        }
        currentPositionText.text = timeStringFormatter.format(currentTime)
        adSeekBar.updateComponents(currentTime, duration, bufferedTime)
        extraAdSeekBar.updateComponents(currentTime, duration, bufferedTime)

        updateSkipButton(currentTime)
    }

    private fun updateSkipButton(currentPosition: Long) {
        if (disableAdComponents) {
            return
        }
        val skipOffsetTime = adInfo?.skipOffsetMs ?: -1L
        if (skipOffsetTime > -1) {
            // Adding one interval before truncating to whole seconds rounds the countdown up
            // rather than down. For example, an offset of 5000 ms at position 1200 gives 5000 -
            // 1200 + 500 = 4300 ms, which is shown as 4 seconds. Without the 500 the text would
            // show 3 while more than 3 seconds are still left.
            val skippableSecond = TimeUnit.MILLISECONDS.toSeconds(skipOffsetTime - currentPosition + UPDATE_PROGRESS_TIME_INTERVAL)
            if (skippableSecond > 0) {
                skipButton.visibility = View.GONE
                skipText.visibility = VISIBLE
                updateSkipText(skippableSecond.toString(), context.getString(R.string.neonplayer_ads_skip_seconds))
            } else {
                skipText.visibility = View.GONE
                // Starting the fade only while the button is still GONE keeps it from restarting
                // every 500 ms tick once the skip offset has passed.
                if (skipButton.visibility == View.GONE) {
                    val animation: Animation = AnimationUtils.loadAnimation(
                            context, R.anim.neonplayer_ad_fade_in_400)
                    skipButton.startAnimation(animation)
                    skipButton.visibility = View.VISIBLE
                }
            }
        } else {
            // This branch runs when no skip offset is set (the -1 default) and counts down the
            // remaining ad time, using the same half-interval round-up as above. It dereferences
            // videoPlayer, which is non-null here because ticks only start after it is assigned.
            val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.adProgress.duration - currentPosition + UPDATE_PROGRESS_TIME_INTERVAL)
            updateSkipText(remainingSeconds.toString(), context.getString(R.string.neonplayer_ads_nonskip))
        }
    }

    private fun updateSkipText(numberString: String, skipText: String) {
        var skippableInfoText: String = MessageFormat.format(skipText, numberString)
        val ssb = SpannableStringBuilder()
        val spanString = SpannableString(skippableInfoText)
        // The number is located again inside the formatted text so that only that substring gets
        // the highlight colour. If the pattern does not contain it, the skip text is left
        // unchanged.
        val index: Int = skippableInfoText.indexOf(numberString, 0, false)
        if (index > -1) {
            spanString.setSpan(ForegroundColorSpan(HIGHLIGHTED_COUNTER_COLOR), index, index + numberString.length, 0)
            ssb.append(spanString)
            this.skipText.setText(ssb, TextView.BufferType.SPANNABLE)
        }
    }

    private fun startPlayTimer() {
        if (positionStream == null) {
            // The initial delay of 0 gives the first progress update immediately, then one every
            // 500 ms on the main thread, so view access here is safe. The null check keeps a
            // second subscription from stacking up.
            positionStream = Observable.interval(0, UPDATE_PROGRESS_TIME_INTERVAL,
                    TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(Consumer { tick: Long? -> updateProgress() })
        }
    }

    private fun stopPlayTimer() {
        if (positionStream != null) {
            positionStream!!.dispose()
            positionStream = null
        }
    }

    /**
     * Each show re-arms the 3 s auto-hide timer.
     */
    private fun showToggleTargetComponents() {
        adToggleTargetComponentVisible = true
        dimmed.visibility = View.VISIBLE
        playControlButton.visibility = View.VISIBLE
        hideAfterTimeout()
    }

    private fun hideToggleTargetComponents() {
        // The pending auto-hide is cancelled, so that a stale timer cannot fire after a later
        // show.
        clearHideTimer()
        adToggleTargetComponentVisible = false
        dimmed.visibility = View.GONE
        playControlButton.visibility = View.GONE
    }

    private fun hideAfterTimeout() {
        clearHideTimer()
        // Any earlier timer is disposed first, so only the latest show decides when the controls
        // hide.
        hideStream = Observable.timer(TOGGLE_HIDE_TIMER_IN_MS, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(Consumer { hideToggleTargetComponents() })
    }

    private fun clearHideTimer() {
        if (hideStream != null) {
            hideStream!!.dispose()
            hideStream = null
        }
    }

    private fun toggleTargetComponentsVisibility() {
        if (adToggleTargetComponentVisible) {
            hideToggleTargetComponents()
        } else {
            showToggleTargetComponents()
        }
    }

    companion object {
        private const val PLAYER_POSITION_BUFFER_TIME = 500L
        private const val UPDATE_PROGRESS_TIME_INTERVAL = 500L
        private const val NOTICE_TEXT_MAX_LIMIT = 28

        private const val ELLIPSIZE_DELIMITER = "..."
        private const val TOGGLE_HIDE_TIMER_IN_MS = 3000L
        private const val TAG = "AdControllerOverlayView"
    }

    /**
     * This runs after the property initializers above, so the listener and formatter already exist
     * when the views are inflated.
     */
    init {
        init()
    }
}
