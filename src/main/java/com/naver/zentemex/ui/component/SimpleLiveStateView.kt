package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.utils.MediaTimeFormatter

import java.util.Date
import java.util.concurrent.TimeUnit

open class SimpleLiveStateView : ConstraintLayout, ZenteMexUi, EventListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.w0, this)
    }

    companion object {
        private const val TAG = "SimpleLiveStateView"
    }

    private val liveStopStateView by lazy { findViewById<View>(R.id.L2) }
    private val finishedLiveView by lazy { findViewById<View>(R.id.S1) }
    private val beforeStartLiveView by lazy { findViewById<View>(R.id.H0) }
    private val lessThanOneDayDescription by lazy { findViewById<View>(R.id.E2) }
    private val moreThanOneDayDescription by lazy { findViewById<View>(R.id.U2) }
    private val startDayText by lazy { findViewById<TextView>(R.id.N5) }
    private val startTimeText by lazy { findViewById<TextView>(R.id.P5) }

    private var uiContext: PrismUiContext? = null
    private var updateRunnable: Runnable? = null
    private val timeFormatter = MediaTimeFormatter()

    // The media's own live flag wins; the ui context flag is only used when no media is loaded.
    private fun isLiveContent(): Boolean {
        val media = uiContext?.player?.media
        if (media != null) {
            return media.isLive
        }
        return uiContext?.hasAd?.value == true
    }

    private fun applyLiveStatus(liveStatusModel: LiveStatusModel) {
        // Non-live content hides the container and all three state views, and skips the log line.
        if (isLiveContent().not()) {
            visibility = View.GONE
            liveStopStateView.visibility = View.GONE
            finishedLiveView.visibility = View.GONE
            beforeStartLiveView.visibility = View.GONE
            return
        }

        Logger.error(TAG, "updateLiveStatus : liveStatus = ${liveStatusModel.liveStatus.name}")

        when (liveStatusModel.liveStatus) {
            LiveStatus.STARTED -> {
                visibility = View.GONE
                liveStopStateView.visibility = View.GONE
                finishedLiveView.visibility = View.GONE
                beforeStartLiveView.visibility = View.GONE
            }
            LiveStatus.BOOKED -> {
                beforeStartLiveView.visibility = View.VISIBLE
                finishedLiveView.visibility = View.GONE
                liveStopStateView.visibility = View.GONE

                showCountdown(liveStatusModel.startTimeMs)
            }
            LiveStatus.ENDED -> {
                beforeStartLiveView.visibility = View.GONE
                finishedLiveView.visibility = View.VISIBLE
                liveStopStateView.visibility = View.GONE
            }
            LiveStatus.STOPPED -> {
                beforeStartLiveView.visibility = View.GONE
                finishedLiveView.visibility = View.GONE
                liveStopStateView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // Every status other than STARTED, including ones handled by the empty else branch, makes
        // the container visible and not activated. STARTED keeps it hidden.
        if (liveStatusModel.liveStatus != LiveStatus.STARTED) {
            visibility = View.VISIBLE
            isActivated = false
        }
    }

    /**
     * Start times in the past are clamped to 0. For example, a target 90 s away shows a 90000 ms
     * duration and then redraws every second. A target more than a day away shows the start date
     * instead and is not rescheduled.
     */
    private fun showCountdown(targetTimeMs: Long) {
        var diff = targetTimeMs - System.currentTimeMillis()
        if (diff < 0) {
            diff = 0
        }
        // Exactly one day (86,400,000 ms) is not greater than the limit, so it still gets the
        // ticking countdown.
        if (diff > TimeUnit.DAYS.toMillis(1)) {
            lessThanOneDayDescription.visibility = View.GONE
            moreThanOneDayDescription.visibility = View.VISIBLE
            startDayText.text = timeFormatter.formatStartDate(context, Date(targetTimeMs))
        } else {
            lessThanOneDayDescription.visibility = View.VISIBLE
            moreThanOneDayDescription.visibility = View.GONE
            startTimeText.text = timeFormatter.formatHoursMinutesSeconds(diff)
            // A tick is scheduled only while time remains, so the countdown stops redrawing once
            // it reaches 0.
            if (diff > 0) {
                updateRunnable = Runnable {
                    // The tick runs a second after it was posted, so the clock is checked again.
                    // Once the target has passed, the chain of redraws ends without showing 0.
                    if (targetTimeMs >= Date().time) {
                        showCountdown(targetTimeMs)
                    }
                }
                postDelayed(updateRunnable, TimeUnit.SECONDS.toMillis(1))
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Any pending tick is cancelled before a new status is applied. This stops a countdown
        // from an earlier BOOKED status from redrawing over the new state.
        uiContext.liveStatus.subscribe {
            updateRunnable?.let {
                removeCallbacks(it)
            }
            applyLiveStatus(it)
        }
        uiContext.playerState.subscribe {
            // LOADING hides the whole view and stops the countdown. Only a later liveStatus
            // emission can make the view visible again.
            if (it == ZenteMex.State.LOADING) {
                updateRunnable?.let {
                    removeCallbacks(it)
                }
                visibility = View.GONE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

}
