package com.naver.zentemex.glad

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.naver.gfpsdk.GfpNonLinearAdView
import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.GfpVideoAdOptions
import com.naver.gfpsdk.GfpVideoAdQoeInfo
import com.naver.gfpsdk.GfpVideoAdQoeListener
import com.naver.gfpsdk.GfpVideoAdScheduleManager
import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.VideoAdSchedule
import com.naver.gfpsdk.VideoAdScheduleListener
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.model.type.RenderType
import com.naver.gfpsdk.model.type.VastApiFrameworkType
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdGroup
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.videoadvertise.BaseDisplayContainer
import com.naver.zentemex.videoadvertise.ControllerUiVisibilityChanged
import com.naver.zentemex.videoadvertise.DisappearanceChanged
import com.naver.zentemex.videoadvertise.OffsetType
import com.naver.zentemex.videoadvertise.ScaleBiasChanged
import com.naver.zentemex.videoadvertise.player.ObservableContentPlayer
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer
import com.naver.zentemex.R

internal class GladScheduledVideoAdManager(
    adSettings: AdSettings,
    private val adRequest: AdRequest,
    private val preferredQuality: AdLoader.PriorQuality,
    private val gladAdParams: GladAdParams
) : BaseAdManager(adSettings) {

    private val adInfoBuilder: AdInfo.Builder
    private val adGroups = mutableListOf<AdGroup>()

    private val adListener = GladAdListenerImpl()
    private var scaleBias = 0.5f
    private var disappeared = true

    private val overlayUiVisibilityListener = ControllerUiVisibilityChanged {
        setSuspended(it)
    }

    /**
     * The scale bias listener reacts only when the value crosses 1.0 in either direction, for
     * example from 0.8 to 1.0 or from 1.2 to 0.9. Changes that stay on one side leave the ad
     * alone.
     */
    private val scaleBiasChangeListener = ScaleBiasChanged {
        // Close a started non-linear ad when the scale bias crosses 1.0.
        if ((scaleBias < 1f && it >= 1f) || (scaleBias >= 1f && it < 1f)) {
            nonLinearAdInfo?.takeIf { info -> info.isStarted }?.apply {
                view?.close()
            }
        }
        scaleBias = it
    }

    private val nonLinearAlphaChangeListener = DisappearanceChanged { disappeared = it }

    private val handler = Handler(Looper.getMainLooper()) { message ->
        handleMessage(message)
        true
    }

    private var displayContainer: AdDisplayContainer
    private val uiContainer: GladUiContainer

    private val playerAdapter: GladPlayerAdapter

    private val scheduleManager: GfpVideoAdScheduleManager

    private val blackOverlay: View
    private var fadeAnimator: ValueAnimator? = null

    private val remindTextView: AppCompatTextView

    private val stopWatch = StopWatch()

    private var contentPlaying: Boolean = false
    private var suspended: Boolean = false
    private var scheduleCompleted: Boolean = false
    private var contentCompleted: Boolean = false

    // Ad that is ready to start; cleared when it completes.
    private var currentVideoAd: GfpVideoAd? = null

    private var videoAdStarted: Boolean = false

    private var videoReady: Boolean = false

    private var started = false
    private var playWhenReady = false
    private var nextAdStartTimeMs = 0L

    private val playerCallback: VideoAdPlayer.VideoAdPlayerCallback

    private var currentAdInfo: AdInfo? = null

    private var loadSuccessCallback: (() -> Unit)? = null
    private var loadErrorCallback: ((AdErrorEvent) -> Unit)? = null
    private var loadStartTime = 0L
    private var loadDurationMs = 0L

    private var loading = false

    private var schedule: VideoAdSchedule? = null

    private var nonLinearAdInfo: NonLinearAdInfo? = null

    private var pendingNonLinearAd: GfpVideoAd? = null

    init {
        adInfoBuilder = AdInfo.Builder().setAdSystem("GLAD")
        val context = adRequest.adDisplayContainer.adContainer.context.applicationContext
        uiContainer = GladUiContainer(context)
        playerAdapter = GladPlayerAdapter(settings, adRequest.videoAdPlayer, adRequest.contentProgressProvider as? ObservableContentPlayer)

        // Content and notice durations are given in milliseconds and passed as whole seconds, so
        // 90500 ms becomes 90. A ready-made schedule param from gladAdParams takes precedence over
        // these values.
        val scheduleParam = gladAdParams.scheduleParam ?: VideoAdScheduleParam.Builder(
            gladAdParams.adScheduleId ?: "",
            adRequest.contentDurationMs / 1000
        ).setAdNoticeDurationSec(
            gladAdParams.noticeDurationMs / 1000
        ).setAdSchedulePolicy(
            gladAdParams.preAd,
            gladAdParams.midAd,
            gladAdParams.postAd
        ).build()


        logger.info(TAG, "scheduleId: ${scheduleParam.adScheduleId}, policy=${scheduleParam.adSchedulePolicy}, duration=${scheduleParam.duration}, notice-duration=${scheduleParam.adNoticeDurationSec}")

        scheduleManager = GfpVideoAdScheduleManager(
            context,
            scheduleParam,
            gladAdParams.param,
            playerAdapter,
            uiContainer
        )

        val videoAdOptions = GfpVideoAdOptions().also { options ->
            options.setSupportedStreamingHLS(true)
            // 최대 비트레이트 설정.
            if (preferredQuality.bitrate > 0) {
                options.setBitrateKbps(preferredQuality.bitrate.toInt())
            }
            // 비디오 로드 타임아웃
            options.setVideoLoadTime(adSettings.timeout.toInt())
        }
        scheduleManager.setVideoAdOptions(videoAdOptions)
        scheduleManager.setAdScheduleListener(adListener)
        scheduleManager.setAdListener(adListener)
        scheduleManager.setQoeListener(adListener)

        displayContainer = adRequest.adDisplayContainer.also {
            scheduleManager.setOuterRemindTextAdViewContainer(it.outerNonLinearAdContainer)
        }
        blackOverlay = View(context).apply {
            setBackgroundColor(Color.BLACK)
            visibility = View.GONE
        }

        displayContainer.blackOutContainer?.run {
            removeAllViews()
            addView(
                blackOverlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        remindTextView = AppCompatTextView(context).apply {
            textSize = 15f
            setTextColor(Color.WHITE)
            gravity = Gravity.END
            text = resources.getString(R.string.remind_text)
        }
        displayContainer.adBreakLayout?.apply {
            removeAllViews()
            addView(remindTextView)
        }

        playerCallback = object : VideoAdPlayer.VideoAdPlayerCallback {
            private var impressionSent = false
            // The impression is sent at most once per callback object. The callers only ever pass
            // true, so pause, play and start after the first one send nothing more.
            fun updateImpression(impression: Boolean) {
                if (impressionSent == impression) {
                    return
                }
                impressionSent = impression
                notifyEvent(AdEvent.AdEventType.IMPRESSION)
            }

            override fun onEnded() {
                currentAdInfo = null
                notifyEvent(AdEvent.AdEventType.COMPLETED)
            }

            override fun onError(throwable: Throwable) {
                currentAdInfo = null
                reportError(AdErrorEvent(AdErrorType.PLAY, AdErrorCode.VIDEO_PLAY_ERROR, throwable.message))
            }

            override fun onPause() {
                updateImpression(true)
                notifyEvent(AdEvent.AdEventType.PAUSED)
            }

            override fun onResume() {
                updateImpression(true)
                notifyEvent(AdEvent.AdEventType.RESUMED)
            }

            override fun onPlay() {
                updateImpression(true)
                notifyEvent(AdEvent.AdEventType.START)
            }
        }
    }

    private fun onVideoReady(uri: String) {
        logger.verbose(TAG, "onVideoReady: $uri")
        currentVideoAd?.let {
            adInfoBuilder.setTag(it.getAdProviderName() ?: "")
            adInfoBuilder.setAdContentUri(uri)
            // A skip offset or duration that is missing or not positive becomes -1. A positive
            // duration is multiplied by 1000, so 15 becomes 15000.
            adInfoBuilder.setSkipOffsetMs(it.getAdQoeInfo()?.skipOffset?.toLong()?.takeIf { skip -> skip > 0 }
                ?: -1L)
            adInfoBuilder.setAdContentDuration(it.getAdQoeInfo()?.duration?.toLong()?.takeIf { duration -> duration > 0 }
                ?.let { duration -> duration * 1000 } ?: -1L)
            adInfoBuilder.setElapsedRequestTimeMs(loadDurationMs)
            currentAdInfo = adInfoBuilder.build()
            videoReady = true


            // Placement types that are not recognized are reported as "pre".
            val roll = when (it.getAdQoeInfo().placementType) {
                "PRE_ROLL" -> "pre"
                "MID_ROLL" -> "mid"
                "POST_ROLL" -> "post"
                else -> {
                    "pre"
                }
            }
            notifyEvent(
                AdEvent.AdEventType.LOADED,
                data = mapOf("adSchedulePhaseRoll" to roll)
            )
        }
    }

    private fun handleMessage(message: Message) {
        when (message.what) {
            MSG_SCHEDULE_TICK -> {
                checkScheduledStart()
                // The tick reschedules itself every 500 ms only while playWhenReady holds. The
                // hasMessages check avoids a second chain when checkScheduledStart indirectly
                // leads to setPlayWhenReady, which posts its own tick.
                if (playWhenReady && !handler.hasMessages(MSG_SCHEDULE_TICK)) {
                    handler.sendEmptyMessageDelayed(MSG_SCHEDULE_TICK, 500L)
                }
            }

            MSG_SET_PLAY_WHEN_READY -> {
                (message.obj as? Boolean)?.apply {
                    setPlayWhenReady(this)
                }
            }
        }
    }

    private fun setContentPlaying(playing: Boolean) {
        contentPlaying = playing
        playerAdapter.usingContent = playing
        // Content pause and resume requests are not forwarded while the schedule is loading.
        // onScheduleLoaded sends the resume afterwards if content is playing by then.
        if (!loading) {
            if (playing) {
                notifyEvent(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED)
            } else {
                notifyEvent(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED)
            }
        }
        updateNonLinearContainer()
    }

    private fun setSuspended(value: Boolean) {
        suspended = value
        updateNonLinearContainer()
    }

    private fun fadeInBlackOverlay() {
        // A fade already running is left alone instead of being restarted from transparent.
        if (fadeAnimator?.isStarted == true) {
            return
        }
        blackOverlay.visibility = View.VISIBLE
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).also {
            it.addUpdateListener { anim ->
                val alpha = anim.animatedValue as Float
                blackOverlay.alpha = alpha
            }
            it.duration = ANIMATION_DURATION_MS
            it.start()
        }
    }

    /**
     * The animator is cancelled before the view is hidden, so no late update can change the alpha
     * of a hidden overlay.
     */
    private fun hideBlackOverlay() {
        fadeAnimator?.cancel()
        fadeAnimator?.removeAllListeners()
        fadeAnimator = null
        blackOverlay.visibility = View.GONE
    }

    private fun updateNonLinearContainer() {
        // The non-linear container is visible only while content plays and the controller UI is
        // not suspending it. A deferred ad is shown once, the first time that holds.
        if (suspended || !contentPlaying) {
            scheduleManager.hideNonLinearAdContainer()
        } else {
            scheduleManager.showNonLinearAdContainer()
            pendingNonLinearAd?.apply {
                pendingNonLinearAd = null
                showNonLinearAd(GfpNonLinearAdView.ContainerType.INNER)
            }
        }
    }

    override fun getAdInfo(): AdInfo? {
        return currentAdInfo
    }

    /**
     * Only AdDisplayContainer is accepted. The current container is detached first, so listeners
     * and views never stay on two containers at once.
     */
    override fun setDisplayContainer(displayContainer: BaseDisplayContainer) {
        if (displayContainer !is AdDisplayContainer) {
            return
        }

        clearDisplayContainer()

        logger.debug(TAG, "attachDisplayContainer")
        this.displayContainer = displayContainer
        displayContainer.adContainer.apply {
            visibility = View.VISIBLE
            addView(uiContainer)
        }
        displayContainer.nonLinearAdContainer?.apply {
            changeUiVisibilityChangeListener = overlayUiVisibilityListener
            changeScaleBiasListener = scaleBiasChangeListener
            disappearanceChangeListener = nonLinearAlphaChangeListener
        }
        displayContainer.blackOutContainer?.apply {
            removeAllViews()
            addView(
                blackOverlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        displayContainer.adBreakLayout?.apply {
            removeAllViews()
            addView(remindTextView)
        }
        scheduleManager.setOuterRemindTextAdViewContainer(displayContainer.outerNonLinearAdContainer)
    }

    override fun clearDisplayContainer() {
        logger.debug(TAG, "detachDisplayContainer")
        // Any started non-linear ad is closed and all listeners are cleared, so callbacks from the
        // old container stop reaching this manager.
        displayContainer.adContainer.removeAllViews()

        // Close the non-linear ad if it has started.
        nonLinearAdInfo?.takeIf { info -> info.isStarted }?.apply {
            view?.close()
        }

        displayContainer.nonLinearAdContainer?.apply {
            changeUiVisibilityChangeListener = null
            disappearanceChangeListener = null
            changeScaleBiasListener = null
            removeAllViews()
        }
        displayContainer.blackOutContainer?.apply {
            removeAllViews()
        }
        displayContainer.adBreakLayout?.apply {
            removeAllViews()
        }
        scheduleManager.setOuterRemindTextAdViewContainer(null)
    }


    fun isPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Resuming and pausing the manager set playWhenReady.
     */
    override var isResumed: Boolean
        get() = isPlayWhenReady()
        set(value) = setPlayWhenReady(value)

    /**
     * ALL_ADS_COMPLETED is sent by whichever of completeContent or onScheduleCompleted runs
     * second. If the schedule is not finished yet, playback is enabled so the remaining ads can
     * play.
     */
    override fun completeContent() {
        logger.debug(TAG, "completeContent: scheduleCompleted=${scheduleCompleted}")
        contentCompleted = true
        if (scheduleCompleted) {
            notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED)
        } else if (!playWhenReady) {
            setPlayWhenReady(true)
        }
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        logger.debug(TAG, "playWhenReady: $playWhenReady, started=$started")
        // Any pending tick is dropped here so that exactly one tick chain exists. It is restarted
        // only when playing.
        handler.removeMessages(MSG_SCHEDULE_TICK)
        if (playWhenReady) {
            stopWatch.start()
            scheduleManager.resume()
            handler.sendEmptyMessageDelayed(MSG_SCHEDULE_TICK, 500L)
            // The fade pauses and resumes together with playback, so the overlay timing follows
            // the paused stop watch.
            fadeAnimator?.resume()
        } else {
            stopWatch.pause()
            scheduleManager.pause()
            fadeAnimator?.pause()
        }
        // This runs an immediate check so that a start time already reached is acted on without
        // waiting for the next tick.
        checkScheduledStart()
    }


    override var isStarted: Boolean
        get() = started
        set(started) {
            this.started = started
            logger.debug(TAG, "started: $started, playWhenReady=$playWhenReady")
            // Starting loads the ready ad into the player, if one exists. Stopping halts ad playback.
            if (started) {
                currentVideoAd?.let {
                    playerAdapter.loadAd(it)
                }
            } else {
                playerAdapter.stopPlayback()
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitialize() {
        // Play-when-ready requests from the adapter are debounced by 100 ms. Each new request
        // replaces the pending one, so only the last value within that window is applied.
        playerAdapter.prepare(playerCallback,
            onAdVideoPathReady = { uri: String -> onVideoReady(uri) },
            onSetPlayWhenReady = { playWhenReady: Boolean ->
                handler.removeMessages(MSG_SET_PLAY_WHEN_READY)
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        MSG_SET_PLAY_WHEN_READY,
                        playWhenReady
                    ), 100L
                )
            })
        displayContainer.adContainer.apply {
            removeAllViews()
            visibility = View.VISIBLE
            addView(uiContainer)
        }
        uiContainer.onWebViewAdded = { webView ->
            webView.setOnTouchListener { _, event ->
                // Forward touches on the ad web view as touch events.
                notifyEvent(
                    AdEvent.AdEventType.TOUCH_EVENT,
                    meta = event
                )
                // Returning false leaves the touch to the web view, so the ad stays interactive.
                false
            }
        }
        displayContainer.nonLinearAdContainer?.apply {
            changeUiVisibilityChangeListener = overlayUiVisibilityListener
            changeScaleBiasListener = scaleBiasChangeListener
            disappearanceChangeListener = nonLinearAlphaChangeListener
        }
    }

    /**
     * Listeners are removed before destroy, so no schedule callback reaches this manager after
     * release. Both message types are dropped, which stops the tick chain and any debounced play
     * request.
     */
    override fun onRelease() {
        loadSuccessCallback = null
        loadErrorCallback = null
        loading = false
        loadStartTime = 0L
        loadDurationMs = 0L
        scheduleCompleted = false
        contentCompleted = false
        handler.removeMessages(MSG_SCHEDULE_TICK)
        handler.removeMessages(MSG_SET_PLAY_WHEN_READY)

        playerAdapter.release()
        scheduleManager.setAdScheduleListener(null)
        scheduleManager.setAdListener(null)
        scheduleManager.setQoeListener(null)
        scheduleManager.destroy()

        currentAdInfo = null
    }

    /**
     * Scheduling time is read from the stop watch, which only runs between setPlayWhenReady(true)
     * and setPlayWhenReady(false), so time spent paused does not bring an ad closer.
     */
    private fun checkScheduledStart(schedulingTimeMs: Long = stopWatch.elapsedTime) {
        // A nextAdStartTimeMs of 0 means no ad is pending. Requiring a value of at least 1 keeps
        // both checks below from firing when nothing is scheduled.
        val adScheduledStartTimeMs = 1L
        // Fade in the black overlay ANIMATION_DURATION_MS before the ad starts.
        val startFadeTimeMs = nextAdStartTimeMs - ANIMATION_DURATION_MS
        if (adScheduledStartTimeMs <= startFadeTimeMs && schedulingTimeMs >= startFadeTimeMs) {
            // The fade only runs when the notice lasts at least as long as the animation. A
            // shorter notice would start the ad before the overlay is fully black.
            if (gladAdParams.noticeDurationMs >= ANIMATION_DURATION_MS) {
                fadeInBlackOverlay()
            }
        }

        if (adScheduledStartTimeMs <= nextAdStartTimeMs && schedulingTimeMs >= nextAdStartTimeMs) {
            // The start time is reset before starting the ad, so later ticks cannot start the same
            // ad again.
            nextAdStartTimeMs = 0L
            logger.verbose(TAG, "start VideoAd")
            currentVideoAd?.start(true)
            videoAdStarted = true
        }
    }


    /**
     * Playback resumes here only for an IMA-rendered ad that has already been started.
     */
    override fun onHostResumed() {
        if (
            currentVideoAd?.adQoeInfo?.provider == RenderType.IMA.renderTypeName &&
            videoAdStarted
        ) {
            setPlayWhenReady(true)
        }
    }

    /**
     * Ad playback is stopped only while content is not playing, which means an ad holds the
     * player.
     */
    override fun skip() {
        logger.debug(TAG, "skip")
        if (!contentPlaying) {
            playerAdapter.stopPlayback()
        }
    }

    fun onAdCallbacks(onSuccess: () -> Unit, onError: (AdErrorEvent) -> Unit) {
        logger.debug(TAG, "load()...")
        loadStartTime = System.currentTimeMillis()
        loadSuccessCallback = onSuccess
        loadErrorCallback = onError
        // While loading is true, content pause and resume requests are held back. Both load
        // outcomes clear it.
        loading = true
        scheduleManager.load()
    }

    companion object {
        private const val TAG = "GladScheduledVideoAdManager"
        private const val MSG_SCHEDULE_TICK = 1
        private const val MSG_SET_PLAY_WHEN_READY = 2

        private const val ANIMATION_DURATION_MS = 3000L
    }

    inner class GladAdListenerImpl : VideoAdListenerAdapter(), GfpVideoAdQoeListener,
        VideoAdScheduleListener {
        override fun onScheduleLoaded(schedule: VideoAdSchedule) {
            logger.info(TAG, "(glad;schedule ->) onScheduleLoaded")
            loading = false
            val now = System.currentTimeMillis()
            loadDurationMs = now - loadStartTime

            if (settings.debugMode) {
                schedule.adBreaks.forEach { adBreak ->
                    logger.debug(TAG, "schedule: ${adBreak.id}/${adBreak.adUnitId}, type=${adBreak.linearAdType} start-delay=${adBreak.startDelay} ad-source=${adBreak.adSources.size}")
                }
            }

            this@GladScheduledVideoAdManager.schedule = schedule

            // 광고타입 - 프리롤, 미드롤, 포스트롤 - PRE_ROLL, MID_ROLL, POST_ROLL
            adGroups.addAll(
                schedule.adBreaks.flatMap {
                    val roll = when (it.linearAdType) {
                        LinearAdType.PRE_ROLL -> "pre"
                        LinearAdType.POST_ROLL -> "post"
                        LinearAdType.MID_ROLL -> "mid"
                        else -> null
                    }
                    roll?.let { value ->
                        it.adSources.map { source ->
                            AdGroup(
                                roll = value,
                                adSystem = "GLAD",
                                offset = it.startDelay * 1000L,
                                offsetType = OffsetType.POSITION_OFFSET,
                                targetId = source.id
                            )
                        }
                    } ?: emptyList()
                }
            )

            // The success callback is one-shot and is cleared after use.
            loadSuccessCallback?.invoke()
            loadSuccessCallback = null
            loadErrorCallback = null

            notifyEvent(AdEvent.AdEventType.SCHEDULED, meta = adGroups)
            // This resends the content resume request that setContentPlaying held back while
            // loading.
            if (contentPlaying) {
                notifyEvent(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED)
            }

        }

        override fun onError(error: GfpError) {
            logger.debug(TAG, "(glad;schedule ->) onError")

            // Load Schedule Error
            loadErrorCallback?.also {
                loading = false
                loadErrorCallback = null
                it(error.toAdError(AdErrorType.LOAD))
                return
            }

            // Schedule Player Error
            currentAdInfo = null
            reportError(error.toAdError(AdErrorType.PLAY))
        }

        override fun onScheduleCompleted() {
            logger.debug(
                TAG,
                "(glad;schedule ->) onScheduleCompleted: contentCompleted=${contentCompleted}"
            )
            // This mirrors completeContent: the event fires only after both the content and the
            // schedule are complete.
            scheduleCompleted = true
            if (contentCompleted) {
                notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED)
            }
        }

        override fun onContentPauseRequest() {
            logger.debug(TAG, "(glad;schedule ->) onContentPauseRequest")
            setContentPlaying(false)
        }

        override fun onContentResumeRequest() {
            logger.debug(TAG, "(glad;schedule ->) onContentResumeRequest")
            setContentPlaying(true)
        }

        override fun onAdCompleted(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdCompleted")

            currentVideoAd = null
        }

        override fun onAdStarted(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdStarted")
            notifyEvent(AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE)
            hideBlackOverlay()
        }

        override fun onAdSkipped(qoeInfo: GfpVideoAdQoeInfo?) {
            logger.debug(TAG, "(glad ->) onAdSkipped")
            setPlayWhenReady(true)
            currentAdInfo = null
            notifyEvent(AdEvent.AdEventType.SKIPPED)
        }

        override fun onAdClicked(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdClicked")
            notifyEvent(AdEvent.AdEventType.CLICKED)
        }

        override fun onError(ad: GfpVideoAd, error: GfpError) {
            logger.debug(TAG, "(glad ->) onError")
            // GfpVideoAd Error Occurs
            notifyEvent(AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE)
            hideBlackOverlay()
            currentAdInfo = null
            reportError(error.toAdError(AdErrorType.PLAY))
        }

        override fun onAdLoaded(ad: GfpVideoAd) {
            if (settings.debugMode) {
                val desc = ad.nonLinearAdInfo?.let { nonLinear ->
                    "NonLinear#${nonLinear.id} `${ad.adProviderName}`:, remind-type=${nonLinear.apiFrameworkType}, offset=${nonLinear.offset}"
                } ?: "`${ad.adProviderName}`: ${ad.videoMediaInfo.contentType} ${ad.videoMediaInfo.mediaFileUrl}"
                logger.info(TAG, "(glad ->) onAdLoaded: $desc")
            }

            ad.nonLinearAdInfo?.let {
                nonLinearAdInfo = it
                notifyEvent(
                    AdEvent.AdEventType.AD_META_LOADED,
                    data = mapOf("adNonLinearType" to (it.apiFrameworkType?.name ?: "NONE"))
                )
            }
        }

        override fun onAdStartReady(ad: GfpVideoAd) {
            logger.debug(
                TAG,
                "(glad ->) onAdStartReady: noticeDuration=${ad.getNoticeDurationMillis()} roll = ${ad.getAdQoeInfo().placementType} started = ${isStarted} playWhenReady = ${isPlayWhenReady()} suspended = $suspended"
            )
            // videoAdStarted is reset for each ready ad, so resumeIfImaReady does not react to an
            // earlier ad.
            currentVideoAd = ad
            videoAdStarted = false
            if (ad.getNoticeDurationMillis() > 0) {
                // For example, a 5000 ms notice received at an elapsed time of 2000 ms makes the
                // ad start at 7000 ms. The periodic tick then fires the fade and the start.
                nextAdStartTimeMs = stopWatch.elapsedTime + ad.getNoticeDurationMillis()
                logger.verbose(TAG, "next VideoAd: ${nextAdStartTimeMs / 1000.0}")
                notifyEvent(AdEvent.AdEventType.SHOW_AD_BREAK_NOTICE)
            } else if (playWhenReady) {
                currentVideoAd?.start(true)
                videoAdStarted = true
            } else {
                // A start time of elapsed + 1 instead of 0 keeps the ad pending, because 0 means
                // none. The first tick after playback resumes then starts it.
                nextAdStartTimeMs = stopWatch.elapsedTime + 1L
                logger.verbose(TAG, "pending VideoAd: ${nextAdStartTimeMs / 1000.0}")
            }
        }

        override fun onAdNonLinearStartReady(ad: GfpVideoAd) {
            logger.debug(
                TAG,
                "(glad ->) onAdNonLinearStartReady scaleBias = $scaleBias type = ${ad.getNonLinearAdInfo().apiFrameworkType}"
            )
            // While suspended, the ad is kept and shown once the container becomes visible.
            if (scaleBias < 1f && ad.nonLinearAdInfo?.apiFrameworkType == VastApiFrameworkType.REMIND_TEXT) {
                ad.showNonLinearAd(GfpNonLinearAdView.ContainerType.OUTER)
            } else {
                if (suspended) {
                    pendingNonLinearAd = ad
                } else {
                    ad.showNonLinearAd(GfpNonLinearAdView.ContainerType.INNER)
                }
            }
        }
    }
}
