package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.model.type.GfpBrowserAgent
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent.AdEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.Logger
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdOverlayEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdPlayerViewEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdUiContainer
import com.naver.gfpsdk.neonplayer.videoadvertise.util.launchUriIntent
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdProcessor
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile
import com.naver.gfpsdk.util.Joiner
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class AdManagerImpl constructor(
    private val context: Context,
    private val videoAdPlayer: VideoAdPlayer,
    private var adUiContainer: ViewGroup,
    private val contentProgressProvider: ContentProgressProvider,
    private val vastAdProcessor: VastAdProcessor,
    private var currentAdInfo: VastAdInfo,
) :
    AdManager {
    /**
     * Copy-on-write sets let a listener add or remove listeners while an event is being delivered,
     * without breaking the iteration.
     */
    private var adEventListeners: CopyOnWriteArraySet<AdEventListener> = CopyOnWriteArraySet()
    private var adErrorListeners: CopyOnWriteArraySet<AdErrorListener> = CopyOnWriteArraySet()
    private var isStarted = false
    private var isReleased = false
    /**
     * Both progress loops poll every 100 ms.
     */
    private val UPDATE_PROGRESS_TIMEINTERVAL = TimeUnit.MILLISECONDS.toMillis(100)

    private var postRollPlaying = false
    private var adOverlayLayout: AdUiContainer? = null
    @Volatile
    private var contentProgressRunning = false

    private val REPLACE_URL_TARGET_STRING = "{{url}}"

    /**
     * The handler is bound to the looper of the thread that builds this object, and all timers and
     * posted events run there.
     */
    private val handler: Handler = Handler()

    private fun endPlayback() {
        stop()
        notifyEvent(
            AdEvent.AdEventType.ALL_ADS_COMPLETED,
            adDataMap
        )
    }

    private fun initDefaultAdController() {
        adOverlayLayout = AdUiContainer(context)
        adOverlayLayout?.initialize(
            currentAdInfo,
            videoAdPlayer
        )

        adOverlayLayout?.addAdOverlayEventListener(object : AdOverlayEventListener {
            override fun onClickIconView(
                iconTrackingList: List<String>?,
                iconClickThrough: String?,
            ) {
                GfpLogger.d(
                    LOG_TAG,
                    "onClickIconView"
                )
                clickVideoAd(
                    iconTrackingList,
                    iconClickThrough
                )
            }

            override fun onClickSkipButton() {
                GfpLogger.d(
                    LOG_TAG,
                    "onClickSkipButton"
                )
                skip()
            }

            override fun onClickMoreButton() {
                GfpLogger.d(
                    LOG_TAG,
                    "onClickMoreButton"
                )
                clickVideoAd(
                    currentAdInfo.videoClickTracking,
                    currentAdInfo.videoClickThrough
                )
            }

            override fun onShowIconView(iconViewTrackingList: List<String>?) {
                GfpLogger.d(
                    LOG_TAG,
                    "onShowIconViews"
                )
                iconViewTrackingList?.forEach { logUrl ->
                    sendLog(
                        logUrl
                    )
                }
            }
        })

        adOverlayLayout?.addAdPlayerEventListener(object : AdPlayerViewEventListener {
            override fun onClickPlayButton() {
                GfpLogger.d(
                    LOG_TAG,
                    "onClickPlayButton"
                )
                resume()
                sendEventTrackingEventLog("resume")
                notifyEvent(
                    AdEvent.AdEventType.RESUMED,
                    adDataMap
                )
            }

            override fun onClickPauseButton() {
                GfpLogger.d(
                    LOG_TAG,
                    "onClickPauseButton"
                )
                pause()
                sendEventTrackingEventLog("pause")
                notifyEvent(
                    AdEvent.AdEventType.PAUSED,
                    adDataMap
                )
            }
        })

        adOverlayLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                adOverlayLayout?.singleTapConfirmed()
            }
        })
        // Anything already in the container is removed, so only this overlay is shown.
        adUiContainer.let {
            it.removeAllViews()
            it.addView(adOverlayLayout)
        }
    }

    /**
     * videoAdPlayer.loadAd()
     */
    private fun loadAdContent(
        adContentUrl: String,
        adContentType: String,
        vastMediaFile: VastMediaFile,
        nonLinearAdInfo: NonLinearAdInfo?,
        loudnessNormalization: String?,
    ) {
        // A blank URL loads nothing: no LOADED event is sent and the state stays IDLE.
        if (adContentUrl.isNotBlank()) {
            videoAdPlayer.loadAd(
                adContentUrl,
                adContentType,
                vastMediaFile,
                nonLinearAdInfo,
                loudnessNormalization
            )
            notifyEvent(
                AdEvent.AdEventType.LOADED,
                adDataMap
            )
            videoAdState = VideoAdState.INITIALIZING
        }
    }

    private fun loadTimeoutCallback() {
        // The timeout only counts when playback never started; a late callback after a start does
        // nothing.
        if (!isStarted) {
            stop()
            notifyErrorEvent(
                AdErrorEvent(
                    AdErrorType.PLAY,
                    AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                    String.format(
                        "media file loading reached a timeout of %s seconds.",
                        vastAdProcessor.videoLoadTimeout / 1000f
                    )
                )
            )
            notifyEvent(
                AdEvent.AdEventType.ALL_ADS_COMPLETED,
                adDataMap
            )
        }
    }

    private val videoAdPlaybackCallback: VideoAdPlayer.VideoAdPlayerCallback =
        object : VideoAdPlayer.VideoAdPlayerCallback {
            override fun onStarted() {
                Logger.d(
                    LOG_TAG,
                    "onStarted"
                )
                if (isReleased) {
                    return
                }
                // Playback has begun, so the load timeout no longer applies.
                handler.removeCallbacks(loadTimeoutRunnable)
                videoAdState = VideoAdState.PLAYING
                // onStarted can run again after a pause or resume. The flag keeps the impression,
                // "start" tracking and STARTED to the first time only.
                if (!isStarted) {
                    sendImpressionLog()
                    sendEventTrackingEventLog("start")
                    notifyEvent(
                        AdEvent.AdEventType.STARTED,
                        adDataMap
                    )
                    isStarted = true
                }
                adUiContainer.visibility = View.VISIBLE
                updateAdProgress()
            }

            override fun onEnded() {
                Logger.d(
                    LOG_TAG,
                    "onEnded"
                )
                if (isReleased) {
                    return
                }
                sendEventTrackingEventLog("complete")
                notifyEvent(
                    AdEvent.AdEventType.COMPLETED,
                    adDataMap
                )
                // endPlayback() calls stop(), which sets STOPPED. The next line then overrides
                // that with FINISHED, so the final state after a normal end is FINISHED.
                endPlayback()
                videoAdState = VideoAdState.FINISHED
            }

            override fun onError() {
                Logger.d(
                    LOG_TAG,
                    "onLoadError()"
                )
                if (isReleased) {
                    return
                }
                // stop() sets STOPPED first; ERROR is written after it so it is the final state.
                stop()
                videoAdState = VideoAdState.ERROR
                // During post-roll, a playback error is reported to listeners as completion rather
                // than as an error event.
                if (postRollPlaying) {
                    notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, adDataMap)
                } else {
                    notifyErrorEvent(
                        AdErrorEvent(
                            AdErrorType.PLAY,
                            AdErrorCode.VIDEO_PLAY_ERROR,
                            ""
                        )
                    )
                }
            }

            override fun onLoading() {
                Logger.d(
                    LOG_TAG,
                    "onLoading"
                )
            }

            override fun onPlay() {
                Logger.d(
                    LOG_TAG,
                    "onPlay()"
                )
                videoAdState = VideoAdState.PLAYING
            }

            override fun onPause() {
                Logger.d(
                    LOG_TAG,
                    "onPause"
                )
                videoAdState = VideoAdState.PAUSED
            }

            override fun onResume() {
                Logger.d(
                    LOG_TAG,
                    "onResume"
                )
                videoAdState = VideoAdState.PLAYING
            }

            override fun onVolumeChanged(vol: Int) {
                Logger.d(
                    LOG_TAG,
                    "onVolumeChanged($vol)"
                )
            }

            override fun onBuffering() {
                Logger.d(
                    LOG_TAG,
                    "onBuffering"
                )
                videoAdState = VideoAdState.BUFFERING
            }
        }

    private var adDataMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Listeners are told first; the error is then handed to the processor for reporting.
     */
    private fun notifyErrorEvent(adErrorEvent: AdErrorEvent) {
        for (adErrorListener: AdErrorListener in adErrorListeners) {
            adErrorListener.onAdError(adErrorEvent)
        }
        sendErrorCode(adErrorEvent)
    }

    private fun notifyEvent(
        eventType: AdEvent.AdEventType,
        eventData: Map<String, String>,
        eventMeta: Any? = null
    ) {
        for (adEventListener: AdEventListener in adEventListeners) {
            // Every listener gets the same live adDataMap, not a snapshot, so later writes show up
            // in maps that were already delivered.
            adEventListener.onAdEvent(object : AdEvent {
                override val type: AdEvent.AdEventType
                    get() = eventType

                override val adData: Map<String, String>
                    get() = eventData

                override val adMeta: Any?
                    get() = eventMeta

            })
        }
    }

    private fun sendErrorCode(adErrorEvent: AdErrorEvent) {
        vastAdProcessor.sendErrorEvent(adErrorEvent)
    }

    /**
     * The key is removed once its URLs are sent, so each named tracking event ("start", "pause",
     * "resume", "complete", "skip") fires at most once per ad, even if the button or callback
     * repeats.
     */
    @Synchronized
    private fun sendEventTrackingEventLog(eventName: String) {
        if (currentAdInfo.eventTrackingList.isNotEmpty()) {
            currentAdInfo.eventTrackingList[eventName]?.forEach { trackingInfo ->
                sendLog(
                    trackingInfo.trackingUrl
                )
            }
            currentAdInfo.eventTrackingList.remove(eventName)
        }
    }

    @Synchronized
    private fun sendImpressionLog() {
        currentAdInfo.impressionList.forEach { sendLog(it) }
    }

    private fun sendLog(logUrl: String) {
        vastAdProcessor.sendLog(logUrl)
    }

    @Synchronized
    private fun sendTimeTrackingEventLog(currentTime: Long) {
        // Event names are collected in a set, so several "progress" entries crossing on one tick
        // give a single listener event.
        val pendTimeTracking = HashSet<String>()
        if (currentAdInfo.timeTrackingList.isNotEmpty()) {
            // Entries whose offset is at or before the current position are sent and removed, so
            // each time-tracking URL fires once. A seek past several offsets fires all of them on
            // the same tick.
            val sliceList = currentAdInfo.timeTrackingList.filter { info -> info.trackingMs <= currentTime }
            for (trackingInfo in sliceList) {
                sendLog(
                    trackingInfo.trackingUrl
                )
                val eventType = trackingInfo.eventName
                Logger.d(
                    LOG_TAG,
                    "event : $eventType"
                )
                pendTimeTracking.add(eventType)
                currentAdInfo.timeTrackingList.remove(trackingInfo)
            }
        }

        for (eventType in pendTimeTracking) {
            // Listener notification is posted rather than run inline, so listeners run on the
            // handler thread outside this synchronized method.
            handler.post {
                when (eventType) {
                    "progress" -> notifyEvent(
                        AdEvent.AdEventType.PROGRESS,
                        adDataMap
                    )

                    "firstQuartile" -> notifyEvent(
                        AdEvent.AdEventType.FIRST_QUARTILE,
                        adDataMap
                    )

                    "midpoint" -> notifyEvent(
                        AdEvent.AdEventType.MIDPOINT,
                        adDataMap
                    )

                    "thirdQuartile" -> notifyEvent(
                        AdEvent.AdEventType.THIRD_QUARTILE,
                        adDataMap
                    )
                }
            }
        }
    }

    private fun updateAdProgress() {
        val videoProgressUpdate = videoAdPlayer.adProgress
        if (videoProgressUpdate != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // Position is reported in whole seconds, with -1 kept as is. For example, 15500 ms
            // becomes "15" and -1 stays "-1". Time tracking below still gets the raw milliseconds.
            adDataMap["adCurrentTime"] =
                ((if (videoProgressUpdate.currentTime != -1L) videoProgressUpdate.currentTime / 1000 else videoProgressUpdate.currentTime).toString())
            sendTimeTrackingEventLog(videoProgressUpdate.currentTime)
            notifyEvent(
                AdEvent.AdEventType.PROGRESS,
                adDataMap
            )
        }
        // This reschedules every interval even when the player reports no time yet. Only stop(),
        // pause() and release() end the loop.
        handler.postDelayed(updateAdProgressRunnable, UPDATE_PROGRESS_TIMEINTERVAL)
    }

    private val updateAdProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateAdProgress()
        }
    }

    private fun updateContentProgress() {
        val contentProgress: VideoProgressUpdate = contentProgressProvider.getContentProgress()
        if (contentProgress != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // nothing to do
        }
        // Marking content progress as running lets pause() and resume() control this loop once ad
        // playback has ended.
        contentProgressRunning = true
        handler.postDelayed(updateContentProgressRunnable, UPDATE_PROGRESS_TIMEINTERVAL)
    }

    private val updateContentProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateContentProgress()
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: AdEventListener) {
        adEventListeners.add(adEventListener)
    }

    private val loadTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            loadTimeoutCallback()
        }
    }

    override fun clickVideoAd(clickTrackingList: List<String>?, clickThrough: String?) {
        val instance =
            com.naver.gfpsdk.AdManager.getInstance()
        // With override click handling, nothing is opened or tracked here. The URLs are put into
        // the ad data for the HANDLE_CLICK listener, and a null click-through makes the click do
        // nothing.
        if (instance.isOverrideClickHandling) {
            if (clickThrough == null) {
                return
            }
            adDataMap["adClickUrl"] = clickThrough
            if (clickTrackingList != null) {
                // Tracking URLs are passed as one comma-joined string.
                adDataMap["adClickTrackingUrls"] = Joiner.on(",").skipNulls().join(clickTrackingList)
            }
            notifyEvent(
                AdEvent.AdEventType.HANDLE_CLICK,
                adDataMap
            )
        } else {
            // If no activity can handle the URI, the exception skips click tracking and the
            // CLICKED event as well.
            try {
                clickThrough?.let {
                    if (it.isNotBlank()) {
                        var replacedUrl: String = it
                        // Wrap the click url into the in-app browser scheme when one is configured
                        if (instance.browserAgent == GfpBrowserAgent.IN_APP_SCHEME && instance.browserAgentScheme != null) {
                            // The configured scheme holds a "{{url}}" placeholder that is replaced
                            // by the encoded click URL, so the URL's own characters cannot break
                            // the scheme's syntax.
                            replacedUrl = instance.browserAgentScheme.replace(REPLACE_URL_TARGET_STRING,
                                Uri.encode(it))
                        }
                        launchUriIntent(context, Uri.parse(replacedUrl))
                    }
                }
                // Click tracking is sent even when the click-through is null or blank.
                clickTrackingList?.let { c ->
                    for (logUrl in c) {
                        sendLog(logUrl)
                    }
                }
                notifyEvent(AdEvent.AdEventType.CLICKED, adDataMap)
            } catch (e: ActivityNotFoundException) {
                Logger.w(LOG_TAG, "Failed to perform url action.")
            }
        }
    }

    override fun completeContent() {
    }

    override fun getAdProgress(): VideoProgressUpdate {
        return videoAdPlayer.adProgress
    }

    override fun hideOverlayUi() {
        adOverlayLayout?.visibility = View.INVISIBLE
    }

    override fun init() {
        // The container stays hidden until onStarted makes it visible.
        adUiContainer.visibility = View.GONE
        isReleased = false
        videoAdPlayer.addCallback(videoAdPlaybackCallback)

        val adContentUri: String? = currentAdInfo.adContentUri
        val adContentType: String? = currentAdInfo.adContentType
        val vastMediaFile = currentAdInfo.vastMediaFile

        // All three fields are needed to load. If any is missing, a VAST_EMPTY_RESPONSE load error
        // is reported instead.
        if (adContentUri != null
            && adContentType != null
            && vastMediaFile != null
        ) {
            adDataMap["adPlacementType"] = "pre"
            // Duration and skip offset are in whole seconds, with -1 passed through. For example,
            // a 30000 ms duration gives "30".
            adDataMap["adDuration"] =
                ((if (currentAdInfo.durationTime != -1L) currentAdInfo.durationTime / 1000 else currentAdInfo.durationTime).toString())
            adDataMap["adSkipOffset"] =
                (if (currentAdInfo.skipOffsetMs != -1L) currentAdInfo.skipOffsetMs / 1000 else currentAdInfo.skipOffsetMs)
                    .toString()
            adDataMap["adMediaWidth"] = vastMediaFile.width.toString()
            adDataMap["adMediaHeight"] = vastMediaFile.height.toString()
            loadAdContent(
                adContentUri,
                adContentType,
                vastMediaFile,
                currentAdInfo.nonLinearAdInfo,
                currentAdInfo.loudnessNormalization
            )
        } else {
            notifyErrorEvent(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_EMPTY_RESPONSE, ""))
        }
    }

    override fun pause() {
        Logger.d(
            LOG_TAG,
            "pause"
        )
        // Pausing an ad stops its progress loop and the pending load timeout. Otherwise only the
        // content loop is stopped, if it was running.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.pauseAd()
            handler.removeCallbacks(updateAdProgressRunnable)
            handler.removeCallbacks(loadTimeoutRunnable)
        } else if (contentProgressRunning) {
            handler.removeCallbacks(updateContentProgressRunnable)
        }
    }

    /**
     * ALL_ADS_COMPLETED is only sent when an ad was still playing, and it goes out before the
     * listeners are cleared.
     */
    override fun release() {
        if (VideoAdState.isPlayingState(videoAdState)) {
            adUiContainer.apply {
                visibility = View.GONE
                removeAllViews()
            }
            videoAdState = VideoAdState.STOPPED
            notifyEvent(
                AdEvent.AdEventType.ALL_ADS_COMPLETED,
                adDataMap
            )
        }
        handler.removeCallbacks(updateAdProgressRunnable)
        handler.removeCallbacks(updateContentProgressRunnable)
        handler.removeCallbacks(loadTimeoutRunnable)
        // Clearing listeners means no event after release reaches anyone, including events from
        // handler posts already queued.
        adErrorListeners.clear()
        adEventListeners.clear()
        adOverlayLayout?.release()
        adOverlayLayout = null
        contentProgressRunning = false
        postRollPlaying = false
        isReleased = true
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdEventListener(adEventListener: AdEventListener) {
        adEventListeners.remove(adEventListener)
    }

    override fun resume() {
        Logger.d(
            LOG_TAG,
            "resume"
        )
        // Resuming restarts the matching progress loop. Because the load timeout was removed on
        // pause, it is not re-armed here.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.resumeAd()
            updateAdProgress()
        } else if (contentProgressRunning) {
            updateContentProgress()
        }
    }

    override fun showOverlayUi() {
        adOverlayLayout?.visibility = View.VISIBLE
    }

    override fun skip() {
        Logger.d(
            LOG_TAG,
            "skip"
        )
        // The skip tracking and SKIPPED event go out before endPlayback(), so listeners see
        // SKIPPED before ALL_ADS_COMPLETED.
        sendEventTrackingEventLog("skip")
        notifyEvent(
            AdEvent.AdEventType.SKIPPED,
            adDataMap
        )
        endPlayback()
    }

    /**
     * The overlay is built here, so overlay callbacks and state forwarding only begin once start()
     * is called.
     */
    override fun start() {
        Logger.d(
            LOG_TAG,
            "start"
        )
        initDefaultAdController()
        videoAdPlayer.playAd()
        // A timeout of zero or less means no load timeout is scheduled.
        if (vastAdProcessor.videoLoadTimeout > 0) {
            handler.postDelayed(loadTimeoutRunnable, vastAdProcessor.videoLoadTimeout)
        }
    }

    override fun stop() {
        Logger.d(
            LOG_TAG,
            "stop"
        )
        // The player is only told to stop when in a playing state. Timers, the container and the
        // state are reset either way.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.stopAd()
        }
        handler.removeCallbacks(updateAdProgressRunnable)
        handler.removeCallbacks(loadTimeoutRunnable)
        adUiContainer.apply {
            visibility = View.GONE
            removeAllViews()
        }
        videoAdState = VideoAdState.STOPPED
    }

    companion object {
        private val LOG_TAG: String = AdManagerImpl::class.java.simpleName
    }

    /**
     * Every state assignment is forwarded to the overlay, so the overlay only hears about changes
     * made after start() builds it; earlier changes are logged and dropped.
     */
    private var videoAdState: VideoAdState by Delegates.observable(VideoAdState.IDLE) { _, oldValue, newValue ->
        GfpLogger.d(LOG_TAG, "change video state : ${oldValue.name} -> ${newValue.name}")
        adOverlayLayout?.onVideoStateChanged(newValue)
    }
}
