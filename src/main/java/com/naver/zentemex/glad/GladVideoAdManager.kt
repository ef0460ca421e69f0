package com.naver.zentemex.glad

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.GfpVideoAdManager
import com.naver.gfpsdk.GfpVideoAdQoeInfo
import com.naver.gfpsdk.GfpVideoAdQoeListener
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.model.type.RenderType
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.videoadvertise.BaseDisplayContainer
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer

import java.lang.ref.WeakReference

/**
 * Plays one loaded GFP video ad. It owns gfpManager, playerAdapter and gladUiContainer and
 * releases them in onRelease.
 */
class GladVideoAdManager(
    adSettings: AdSettings,
    preferredAdDisplayContainer: ViewGroup,
    private val gfpManager: GfpVideoAdManager,
    private val playerAdapter: GladPlayerAdapter,
    private val gladUiContainer: GladUiContainer,
    private val gladAd: GfpVideoAd,
    muted: Boolean,
    private val loadDurationMs: Long
) : BaseAdManager(adSettings) {

    private var adInfo: AdInfo? = null

    private var muted: Boolean = muted
    /**
     * This is a weak reference so the manager does not keep the host view alive.
     */
    private var displayContainer: WeakReference<ViewGroup> =
        WeakReference(preferredAdDisplayContainer)
    /**
     * visible backs isStarted and playing backs isResumed.
     */
    private var visible: Boolean = false
    private var playing: Boolean = false
    private val adListener: GladAdListenerImpl = GladAdListenerImpl()
    private val createdAtMs: Long = System.currentTimeMillis()

    /**
     * GFP video ad listener
     */
    inner class GladAdListenerImpl : VideoAdListenerAdapter(), GfpVideoAdQoeListener {

        override fun onAdClicked(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdClicked")
            notifyEvent(AdEvent.AdEventType.CLICKED)
        }

        override fun onAdCompleted(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdCompleted")
            notifyEvent(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED)
        }

        // Loading already finished in GladVideoAdLoader, so a load callback here is only logged.
        override fun onAdLoaded(ad: GfpVideoAd) {
            logger.warn(TAG, "(glad ->) onAdLoaded ????")
        }

        override fun onAdNonLinearStartReady(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdNonLinearStartReady")
        }

        // adInfo is cleared so getCurrentAdInfo returns null once the ad is skipped.
        override fun onAdSkipped(qoeInfo: GfpVideoAdQoeInfo?) {
            logger.debug(TAG, "(glad ->) onAdSkipped")
            adInfo = null
            notifyEvent(AdEvent.AdEventType.SKIPPED)
        }

        override fun onAdStartReady(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdStartReady")
        }

        override fun onAdStarted(ad: GfpVideoAd) {
            logger.debug(TAG, "(glad ->) onAdStarted")
        }

        override fun onError(ad: GfpVideoAd, error: GfpError) {
            logger.debug(TAG, "(glad ->) onError")
            adInfo = null
            reportError(error.toAdError(AdErrorType.PLAY))
        }

    }


    companion object {
        private const val TAG = "GladVideoAdManager"
        private const val MESSAGE_PAUSE_RESUME = 1
    }

    /**
     * Replaces the listeners that GladVideoAdLoader removed before handing over gfpManager.
     */
    init {
        gfpManager.setAdListener(adListener)
        gfpManager.setQoeListener(adListener)
    }

    /**
     * Runs on the main looper so setResumed is called on the main thread. Returning true marks the
     * message handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { message -> onHandleMessage(message);true }

    private fun onHandleMessage(msg: Message) {
        when (msg.what) {
            MESSAGE_PAUSE_RESUME -> {
                (msg.obj as? Boolean)?.let { isResumed = it }
            }
        }
    }

    override fun onRelease() {
        // Pending pause/resume messages are dropped first so none reaches gfpManager after
        // destroy().
        handler.removeMessages(MESSAGE_PAUSE_RESUME)
        playerAdapter.release()
        gfpManager.setAdListener(null)
        gfpManager.setQoeListener(null)
        gfpManager.destroy()
        adInfo = null
    }

    /**
     * playing is stored even before start, and setStarted applies it then.
     */
    override var isResumed: Boolean
        get() = playing
        set(value) {
            playing = value

            if (isStarted)
                if (value)
                    gfpManager.resume()
                else
                    gfpManager.pause()
        }

    override var isStarted: Boolean
        get() = visible
        set(value) {
            // A repeated value is ignored, so playerAdapter.loadAd is not called twice.
            if (visible == value) return
            visible = value

            if (value) {
                playerAdapter.loadAd(gladAd)
                if (isResumed)
                    gfpManager.resume()
                else
                    gfpManager.pause()
            } else
                playerAdapter.stopPlayback()
        }

    override fun getAdInfo(): AdInfo? =
        adInfo

    override fun setDisplayContainer(displayContainer: BaseDisplayContainer) {
        // Container types other than AdDisplayContainer are ignored.
        if (displayContainer !is AdDisplayContainer) return

        // gladUiContainer must leave the old container first, because a view added to a second
        // parent throws.
        clearDisplayContainer()

        logger.debug(TAG, "attachDisplayContainer")

        this.displayContainer = WeakReference(displayContainer.adContainer)
        this.displayContainer.get()?.apply {
            visibility = View.VISIBLE
            addView(gladUiContainer)
        }
    }

    override fun clearDisplayContainer() {
        displayContainer.get()?.let { viewGroup ->
            logger.debug(TAG, "detachDisplayContainer")
            // This removes every child of the container, not only gladUiContainer.
            viewGroup.removeAllViews()
            displayContainer.clear()
        }
    }

    override fun skip() {
        logger.debug(TAG, "skip")

        if (isPlayingAd())
            playerAdapter.stopPlayback()
    }

    override fun onHostResumed() {
        val adRenderType = getAdInfo()?.tag

        if (adRenderType == RenderType.IMA.renderTypeName)
            gfpManager.resume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitialize() {
        // Skip offset and duration become -1 when not positive. Duration is seconds times 1000, so
        // 15 gives 15000 ms. Prepare time is time since construction plus load time, e.g. 200 +
        // 350 = 550 ms. Play/pause reports are debounced: each one replaces the pending message,
        // so only the last within 100 ms reaches setResumed.
        playerAdapter.prepare(
            adPlayerCallback = playerCallback,
            onAdVideoPathReady = { videoPath ->
                logger.info(TAG, "onVideoPathReady: $videoPath")

                val currentTimeMillis = System.currentTimeMillis()
                val qoeInfo = gladAd.adQoeInfo
                val adProviderId = qoeInfo.provider ?: ""
                val adSkipOffset = qoeInfo.skipOffset.toLong().takeIf { it > 0 } ?: -1L
                val adDuration = qoeInfo.duration.toLong().takeIf { it > 0 }?.times(1000) ?: -1L
                val adPrepareDurationMs = currentTimeMillis - createdAtMs + loadDurationMs

                adInfo =
                    AdInfo(tag = adProviderId, adSystem = "GLAD", adContentUri = videoPath, skipOffsetMs = adSkipOffset, adContentDuration = adDuration, elapsedRequestTimeMs = adPrepareDurationMs)

                notifyEvent(
                    AdEvent.AdEventType.LOADED,
                    data = mapOf("adSchedulePhaseRoll" to "pre")
                )
            },
            onSetPlayWhenReady = { isPlaying ->
                handler.removeMessages(MESSAGE_PAUSE_RESUME)
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        MESSAGE_PAUSE_RESUME,
                        isPlaying
                    ), 100
                )
            }
        )

        // The container is cleared so only gladUiContainer is shown in it.
        displayContainer.get()?.apply {
            removeAllViews()
            visibility = View.VISIBLE
            addView(gladUiContainer)
            gladUiContainer.onWebViewAdded = { webView ->
                webView.setOnTouchListener { _, event ->
                    notifyEvent(
                        AdEvent.AdEventType.TOUCH_EVENT,
                        meta = event
                    )
                    // Returning false lets the WebView still handle the touch, so it is only
                    // reported, not consumed.
                    false
                }
            }
        }

        gfpManager.start(true)
    }

    private val playerCallback = object : VideoAdPlayer.VideoAdPlayerCallback {
        // isImpressed is only ever set to true, so IMPRESSION fires once, on the first of start,
        // play or pause.
        private var isImpressed = false

        override fun onEnded() {
            adInfo = null
            notifyEvent(AdEvent.AdEventType.COMPLETED)
        }

        override fun onError(throwable: Throwable) {
            adInfo = null
            reportError(
                AdErrorEvent(
                    AdErrorType.PLAY,
                    AdErrorCode.VIDEO_PLAY_ERROR,
                    throwable.message
                )
            )
        }

        override fun onPause() {
            setImpressed(true);
            notifyEvent(AdEvent.AdEventType.PAUSED)
        }

        override fun onResume() {
            setImpressed(true);
            notifyEvent(AdEvent.AdEventType.RESUMED)
        }

        override fun onPlay() {
            setImpressed(true);
            notifyEvent(AdEvent.AdEventType.START)
        }

        private fun setImpressed(impressed: Boolean) {
            if (isImpressed == impressed) return
            isImpressed = impressed
            notifyEvent(AdEvent.AdEventType.IMPRESSION)
        }
    }

}
