package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MediaTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.utils.LogManager
import io.reactivex.disposables.CompositeDisposable
import tv.vlive.feature.playback.PlaybackApi
import tv.vlive.log.analytics.AnalyticsLogger
import com.naver.vapp.shared.analytics.google.GA

/**
 * Reports play counts for one video, sending a start count and a further count on each priority
 * change; priority selects the reported view type.
 */
class PlayCountLogger(
    api: PlaybackApi,
    video: VideoModel,
    private val live: Boolean,
    private var priority: Int,
    private val autoPlayPrevVideoSeq: Int = -1
) : EventListener {
    companion object {
        private const val TAG = "[ZenteMex][PlayCount]"
        private const val NONE_TYPE = "none"
        private const val NORMAL_TYPE = "normal"
        private const val BACKGROUND_TYPE = "ext_bg"
        private const val PIP_TYPE = "ext_pip"
        private const val CAST_TYPE = "ext_cast"
        private const val WAIT_TYPE = "wait"
    }

    enum class UiState(val viewType: String) {
        NONE(NONE_TYPE), NORMAL(NORMAL_TYPE), BACKGROUND(BACKGROUND_TYPE), PIP(
        PIP_TYPE), CAST(CAST_TYPE)
    }

    private var playCount = 0
    private var waitRequested = false
    private var started = false
    private val playbackApi = api
    private val video = video
    private val channelSeq = video.channelSeq
    private val videoSeq = video.videoSeq
    private val disposables = CompositeDisposable()

    private fun sendStartVod() {
        LogManager.debug(TAG, "vod")
        // The VOD count is sent at most once per logger; later first-frame callbacks are ignored
        // even if the first one was skipped because the view type was NONE.
        if (started) return

        started = true
        val state = getUiState()
        // started is set before this check, so a first frame seen under an unmapped priority
        // leaves playCount at 0 and no start is ever sent.
        if (state == UiState.NONE) return
        playCount = 1
        disposables.add(
            playbackApi.sendVodPlay(video, autoPlayPrevVideoSeq, state.viewType, playCount)
                .subscribe({ }, { })
        )
    }

    private fun sendWhenFocusChanged() {
        LogManager.debug(TAG, "send")
        // Focus changes are only counted after a start was sent or attempted; before that,
        // priority changes just update the stored value.
        if (!started) return

        val state = getUiState()
        if (state == UiState.NONE) return

        // The count rises on every focus change with a mapped view type, so the first change after
        // a start reports 2.
        playCount++
        if (live) {
            disposables.add(
                playbackApi.sendLiveJoin(videoSeq, channelSeq, state.viewType, playCount)
                    .subscribe({ }, { })
            )
        } else {
            disposables.add(
                playbackApi.sendVodPlay(video, autoPlayPrevVideoSeq, state.viewType, playCount)
                    .subscribe({ }, { })
            )
        }
        when (state) {
            UiState.NORMAL -> {
                AnalyticsLogger.instance.sendEvent("Watch", video, null)
            }
            UiState.BACKGROUND -> {
                AnalyticsLogger.instance.sendEvent("Watch_background", video, null)
            }
            UiState.CAST -> {
                // The cast route name is matched by substring, ignoring case; a null or unmatched
                // name still sends the event, with no cast type.
                val type = CastOn.connectedProvider?.type
                val castType: GA.CastType? = when {
                    type == null -> null
                    type.contains("UPnP", ignoreCase = true) -> GA.CastType.DLNA
                    type.contains("SMART_VIEW", ignoreCase = true) -> GA.CastType.Samsung
                    type.contains("GOOGLE_CAST", ignoreCase = true) -> GA.CastType.Chromecast
                    else -> null
                }
                AnalyticsLogger.instance.sendEvent(
                    "Watch_cast", video, castType
                )
            }
            UiState.PIP -> {
                AnalyticsLogger.instance.sendEvent("Watch_pip", video, null)
            }
            else -> {
            }
        }
    }

    /**
     * Storing the new priority before sending makes the report use the new view type.
     */
    fun setPriority(priority: Int) {
        this.priority = priority
        sendWhenFocusChanged()
    }

    override fun onAdEvent(event: AdEvent) {
        super.onAdEvent(event)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super.onAudioFocusChange(focusChange)
    }

    override fun onAudioSessionId(sessionId: Int) {
        super.onAudioSessionId(sessionId)
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super.onDimensionChanged(dimension)
    }

    override fun onError(e: ZenteMexException) {
        super.onError(e)
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        super.onLiveMetadataChanged(metadata)
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        LogManager.debug(TAG, "live status changed // $status")
        when (status) {
            // STARTED sends the first live count; BOOKED sends a wait report instead.
            LiveStatus.STARTED -> sendLive(live = true)
            LiveStatus.BOOKED -> sendLive(live = false)
            else -> {
            }
        }
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onMediaTextChanged(text: MediaText?) {
        super.onMediaTextChanged(text)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
    }

    override fun onPlaybackSpeedChanged(speed: Int) {
        super.onPlaybackSpeedChanged(speed)
    }

    override fun onPrivateEvent(action: String, extra: Any?) {
        super.onPrivateEvent(action, extra)
    }

    override fun onRenderedFirstFrame() {
        LogManager.debug(TAG, "rendered first frame")
        // Live streams start counting from onLiveStatusChanged instead, so the first frame only
        // starts VOD counting.
        if (!live) {
            sendStartVod()
        }
    }

    override fun onSeekFinished(position: Long, fromUser: Boolean) {
        super.onSeekFinished(position, fromUser)
    }

    override fun onSeekStarted(position: Long, fromUser: Boolean) {
        super.onSeekStarted(position, fromUser)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        when (state) {
            // Clearing on STOPPED disposes in-flight count requests, and the composite stays
            // usable for later requests.
            ZenteMex.State.STOPPED -> disposables.clear()
            else -> {
            }
        }
    }

    override fun onTimelineChanged(timelineChanged: Boolean) {
        super.onTimelineChanged(timelineChanged)
    }

    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
        super.onVideoQualityChanged(videoQuality)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    private fun sendLive(live: Boolean) {
        LogManager.debug(TAG, "live")
        // Once a live start has been sent, further STARTED or BOOKED events do nothing.
        if (started) return

        val state = getUiState()
        if (state == UiState.NONE) return

        if (!live) {
            // The wait report for a booked live is sent at most once, and carries no play count.
            if (waitRequested) return
            waitRequested = true

            disposables.add(
                playbackApi.sendLiveJoin(videoSeq, channelSeq, WAIT_TYPE, null)
                    .subscribe({ }, { })
            )
        } else {
            // Only a STARTED live sets started, so a BOOKED event followed by STARTED still sends
            // the first live count of 1.
            started = true
            playCount = 1
            disposables.add(
                playbackApi.sendLiveJoin(videoSeq, channelSeq, state.viewType, playCount)
                    .subscribe({ }, { })
            )
        }
    }

    // Maps the player priority to the view type reported with the play count.
    private fun getUiState(): UiState {
        // Priority values other than 0, 20, 30 and 100 map to NONE, which suppresses every report.
        return when (priority) {
            0 -> UiState.CAST
            20 -> UiState.BACKGROUND
            30 -> UiState.PIP
            100 -> UiState.NORMAL
            else -> UiState.NONE
        }
    }
}
