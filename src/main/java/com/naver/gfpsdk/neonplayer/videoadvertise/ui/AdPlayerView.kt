package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.util.TimeStringFormatter
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import android.widget.TextView
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 기본 Controller2 (Play, Pause <-> Progressbar) 구현
 */
class AdPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        private val LOG_TAG = AdPlayerView::class.java.simpleName
    }

    /**
     * Setting a non-null ad resets the bar and position text to zero; durationText is only written
     * while it is still empty, so the first duration shown stays.
     */
    internal var adInfo: VastAdInfo? = null
        set(value) {
            field = value
            if (value != null) {
                updateComponents(0, value.durationTime, 0)
            }
        }

    /**
     * The callback is added to each player assigned here and never removed, so replacing the
     * player leaves the old one still driving this view.
     */
    internal var videoPlayer: VideoAdPlayer? = null
        set(value) {
            field = value
            if (value != null) {
                value.addCallback(videoPlayerCallback)
            }
        }

    // Views of gfp__ad__player_view, looked up in the inflated children.
    private val bufferingView: View get() = findViewById(R.id.bufferingView)
    private val playControlButton: View get() = findViewById(R.id.playControlButton)
    private val durationText: TextView get() = findViewById(R.id.durationText)
    private val currentPositionText: TextView get() = findViewById(R.id.currentPositionText)
    private val adSeekBar: AdSeekBar get() = findViewById(R.id.adSeekBar)

    private val timeStringFormatter = TimeStringFormatter()

    /**
     * Copy-on-write so a listener may add or remove listeners while onClick is iterating without a
     * ConcurrentModificationException.
     */
    private val playerViewEventListeners: MutableSet<AdPlayerViewEventListener> =
        CopyOnWriteArraySet()

    private val videoPlayerCallback = object : VideoAdPlayer.VideoAdPlayerCallback {

        override fun onBuffering() {
            GfpLogger.d(LOG_TAG, "onBuffering")
            bufferingView.visibility = View.VISIBLE
        }

        override fun onPause() {
            GfpLogger.d(LOG_TAG, "onPause")
            bufferingView.visibility = View.GONE
            playControlButton.isSelected = false
        }

        override fun onPlay() {
            GfpLogger.d(LOG_TAG, "onPlay")
            bufferingView.visibility = View.GONE
            playControlButton.isSelected = true
        }

        // A resume is shown the same as a play: buffering hidden, button selected.
        override fun onResume() {
            GfpLogger.d(LOG_TAG, "onResume")
            onPlay()
        }

        override fun onStarted() {
            GfpLogger.d(LOG_TAG, "onStarted")
            bufferingView.visibility = View.GONE
            playControlButton.isSelected = true
        }
    }

    init {
        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__player_view, this)
        playControlButton.setOnClickListener(this)
    }

    fun addPlayerEventListener(listener: AdPlayerViewEventListener) {
        playerViewEventListeners += listener
    }

    /**
     * The selected state of playControlButton means playing, so a click while selected asks
     * listeners to pause, otherwise to play.
     */
    override fun onClick(target: View?) {
        if (target == playControlButton) {
            playerViewEventListeners.forEach {
                if (playControlButton.isSelected) {
                    it.onClickPauseButton()
                } else {
                    it.onClickPlayButton()
                }
            }
        }
    }

    /**
     * Only drops listeners; the callback registered on videoPlayer stays attached.
     */
    fun release() {
        playerViewEventListeners.clear()
    }

    fun removePlayerEventListener(listener: AdPlayerViewEventListener) {
        playerViewEventListeners -= listener
    }

    /**
     * Positions and duration are passed straight to the formatter and the seek bar, so they must
     * share one time unit.
     */
    fun updateComponents(
        currentPosition: Long,
        duration: Long,
        bufferedPosition: Long
    ) {
        if (durationText.text.isNullOrEmpty()) {
            durationText.text = timeStringFormatter.format(duration)
        }
        currentPositionText.text = timeStringFormatter.format(currentPosition)
        adSeekBar.updateComponents(currentPosition, duration, bufferedPosition)
    }
}
