package com.naver.vapp.base.player.feature

import app.analytics.tracking.GaTracker
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.disposables.CompositeDisposable

/**
 * autoPlayPrevVideoSeq is -1 unless the video was reached by autoplay.
 */
class PlayCountLogger(
    private val api: PlaybackApi,
    private val video: IVideoModel<*>,
    private val isLive: Boolean,
    initialPriority: Int,
    private val autoPlayPrevVideoSeq: Long = -1L
) : EventListener {
    companion object {
        private const val TAG = "[ZenteMex][PlayCount]"
        private const val NONE = "none"
        private const val NORMAL = "normal"
        private const val EXT_BG = "ext_bg"
        private const val EXT_PIP = "ext_pip"
        private const val EXT_CAST = "ext_cast"
    }

    enum class UiState(val viewTypeStr: String) {
        NONE(PlayCountLogger.NONE),
        NORMAL(PlayCountLogger.NORMAL),
        BACKGROUND(EXT_BG),
        PIP(EXT_PIP),
        CAST(EXT_CAST)
    }

    private var playCount = 0
    private var started = false

    private var priority = initialPriority
    private val channelSeq = video.channelSeq
    private val videoSeq = video.videoSeq

    private val disposables = CompositeDisposable()

    // Maps the player's focus priority to the view type reported in play logs
    private fun currentUiState(): UiState {
        // Priorities other than 100, 20, 30 and 0 map to NONE, which suppresses every log.
        return when (priority) {
            100 -> UiState.NORMAL
            20 -> UiState.BACKGROUND
            30 -> UiState.PIP
            0 -> UiState.CAST
            else -> UiState.NONE
        }
    }

    private fun sendStartLive() {
        LogManager.debug(TAG, "live")
        // Unlike the VOD path, started stays false while the UI state is NONE, so a later STARTED
        // status can still send the join log.
        if (started) return
        val state = currentUiState()
        if (state == UiState.NONE) return
        started = true
        playCount = 1
        disposables.add(
            api.sendLiveJoin(videoSeq, channelSeq, state.viewTypeStr, playCount).subscribe({}, {})
        )
    }

    private fun sendStartVod() {
        LogManager.debug(TAG, "vod")
        if (started) return
        // The started flag is set before the NONE check, so a VOD that first renders with an
        // unmapped priority never sends a start log, and later focus changes still count up from
        // 0.
        started = true
        val state = currentUiState()
        if (state == UiState.NONE) return
        playCount = 1
        disposables.add(
            api.sendVodPlayLog(
                video,
                autoPlayPrevVideoSeq,
                state.viewTypeStr,
                playCount
            ).subscribe({}, {})
        )
    }

    private fun sendWhenFocusChanged() {
        LogManager.debug(TAG, "send")
        if (!started) return
        val state = currentUiState()
        if (state == UiState.NONE) return
        // The count rises on every mapped focus change, so one VOD viewed normal, then PIP, then
        // normal sends counts 1, 2 and 3.
        playCount++
        if (!isLive) {
            disposables.add(
                api.sendVodPlayLog(
                    video,
                    autoPlayPrevVideoSeq,
                    state.viewTypeStr,
                    playCount
                ).subscribe({}, {})
            )
        }
        when (state) {
            UiState.NORMAL -> GaTracker.getInstance().sendEvent("Watch", video, null)
            UiState.BACKGROUND -> GaTracker.getInstance().sendEvent("Watch_background", video, null)
            UiState.CAST -> {
                val type = CastOn.connectedDevice?.type.let {
                    // Matching is case-insensitive and checked in this order; an unknown or null
                    // cast name sends a null cast type.
                    if (it?.contains("UPnP", true) == true) GA.CastType.DLNA
                    else if (it?.contains("SMART_VIEW", true) == true) GA.CastType.Samsung
                    else if (it?.contains("GOOGLE_CAST", true) == true) GA.CastType.Chromecast
                    else null
                }
                GaTracker.getInstance().sendEvent("Watch_cast", video, type)
            }
            UiState.PIP -> GaTracker.getInstance().sendEvent("Watch_pip", video, null)
            else -> {
            }
        }
    }

    fun setFocusPriority(focusPriority: Int) {
        priority = focusPriority
        sendWhenFocusChanged()
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        LogManager.debug(TAG, "live status changed // $status")
        when (status) {
            LiveStatus.STARTED -> sendStartLive()
            else -> {
            }
        }
    }

    override fun onRenderedFirstFrame() {
        LogManager.debug(TAG, "rendered first frame")
        if (!isLive) sendStartVod()
    }

    override fun onStateChanged(state: ZenteMex.State) {
        when (state) {
            // Clearing cancels pending log requests but leaves started and playCount as they are,
            // so a stop does not restart counting.
            ZenteMex.State.STOPPED -> disposables.clear()
            else -> {
            }
        }
    }
}
